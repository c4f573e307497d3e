// Stand-in for jaiky imagespickers (com.jaiky.imagespickers), which no registry serves: picks images through the system picker and returns their paths.
package com.jaiky.imagespickers;

import android.content.Context;
import android.widget.ImageView;

import java.io.Serializable;

/** Shows the image at path in imageView; the app passes its own (GlideLoader) to ImageConfig. */
public interface ImageLoader extends Serializable {

    void displayImage(Context context, String path, ImageView imageView);
}
