// Stand-in for jaiky imagespickers (com.jaiky.imagespickers), which no registry serves: picks images through the system picker and returns their paths.
package com.jaiky.imagespickers;

import android.app.Activity;
import android.support.v4.app.Fragment;

/**
 * open(...) shows the system image picker. When the user has chosen, the caller's
 * onActivityResult(config's requestCode, RESULT_OK, data) gets the local paths of the images as
 * data.getStringArrayListExtra(EXTRA_RESULT): in multi-select mode the config's pathList followed
 * by the new images, up to the maximum; otherwise the one new image. Images from content
 * providers are copied into the app's cache first. Nothing is delivered if the user cancels.
 */
public class ImageSelector {
    public static final String EXTRA_RESULT = "select_result";

    private ImageSelector() {
    }

    public static void open(Activity activity, ImageConfig config) {
        PickerFragment.start(activity, null, config);
    }

    public static void open(Fragment fragment, ImageConfig config) {
        PickerFragment.start(fragment.getActivity(), fragment, config);
    }
}
