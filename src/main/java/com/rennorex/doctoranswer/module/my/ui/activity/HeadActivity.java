/*
 * Lets the user replace the avatar. It shows the current avatar from the "headInfo" bundle, then
 * takes a camera shot or reads a gallery image, previews it and uploads it. Uploads are JPEG at
 * quality 80, Base64-encoded on one line and sent through UploadHeadPresenter while a progress
 * dialog shows. The presenter's reply arrives in uploadHead(UploadHeadEntity), which on status "6"
 * returns the server's path under "path" and closes the screen.
 */
package com.rennorex.doctoranswer.module.my.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.base.view.BaseActivity;
import com.rennorex.doctoranswer.bean.UploadHeadEntity;
import com.rennorex.doctoranswer.module.my.presenter.UploadHeadPresenter;
import com.rennorex.doctoranswer.module.my.view.UploadHeadView;
import com.rennorex.doctoranswer.utils.ExitAppUtil;
import com.rennorex.doctoranswer.utils.GlideApp;
import com.rennorex.doctoranswer.utils.SharedPreferenceUtil;
import com.rennorex.doctoranswer.widget.CustomToast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 修改头像：拍照或从相册选图，压缩后以 base64 上传（Personal&a=saveUserHeadImg），把返回的相对路径 path 交回个人资料
 */
public class HeadActivity extends BaseActivity<UploadHeadView, UploadHeadPresenter<UploadHeadView>> implements UploadHeadView {

    /**
     * The two request codes tell camera results apart from gallery results in onActivityResult.
     */
    public static final int TAKE_PHOTO_REQUESTCODE = 201;
    public static final int CHOOSE_PHOTO_REQUESTCODE = 202;
    /**
     * Longest side in pixels of a gallery image after decodeUri; camera results are not resized.
     */
    private static final int MAX_SIDE = 480;

    @BindView(R.id.head_big_iv)
    ImageView headBigIv;
    @BindView(R.id.head_take_photo_but)
    Button headTakePhotoBut;
    @BindView(R.id.head_choose_photo_but)
    Button headChoosePhotoBut;

    private String token;

    @Override
    protected UploadHeadPresenter<UploadHeadView> createPresent() {
        return new UploadHeadPresenter<>(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_head;
    }

    @Override
    protected void initView() {
        super.initView();
        mPresent.attachView(this);
        showLeftTv();
        setLeftTv(getString(R.string.head_title));
        token = (String) SharedPreferenceUtil.get(this, "token", "0");
        Bundle headInfo = getIntent().getBundleExtra("headInfo");
        String headUrl = null;
        String sexStr = null;
        if (headInfo != null) {
            headUrl = headInfo.getString("headUrl");
            sexStr = headInfo.getString("sexStr");
        }
        // sexStr "1" and "2" pick gendered default images; any other value, including a missing
        // bundle, uses the neutral image.
        int defaultHeader = R.mipmap.no_sex_default_header;
        if ("1".equals(sexStr)) {
            defaultHeader = R.mipmap.man_default_header;
        } else if ("2".equals(sexStr)) {
            defaultHeader = R.mipmap.female_default_header;
        }
        if (TextUtils.isEmpty(headUrl)) {
            headBigIv.setImageResource(defaultHeader);
        } else {
            // Relative paths get the image host prefix, and anything starting with "http" is
            // loaded as is, which also covers https.
            if (!headUrl.startsWith("http")) {
                headUrl = "http://img.clinic.example/" + headUrl;
            }
            GlideApp.with(this).load(headUrl).placeholder(defaultHeader).error(defaultHeader).into(headBigIv);
        }
    }

    @OnClick({R.id.left_back_id, R.id.head_take_photo_but, R.id.head_choose_photo_but})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_back_id:
                finish();
                break;
            case R.id.head_take_photo_but:
                //拍照
                try {
                    // Without EXTRA_OUTPUT the camera app returns only a small thumbnail Bitmap in
                    // the "data" extra, which onActivityResult reads; if no app handles the
                    // intent, the catch shows a toast instead.
                    startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), TAKE_PHOTO_REQUESTCODE);
                } catch (ActivityNotFoundException e) {
                    CustomToast.showMsgToast(this, "9", getString(R.string.head_no_camera));
                }
                break;
            case R.id.head_choose_photo_but:
                //从相册选择
                Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                // setType limits the picker to images, and a missing gallery app is handled the
                // same way as a missing camera.
                pick.setType("image/*");
                try {
                    startActivityForResult(pick, CHOOSE_PHOTO_REQUESTCODE);
                } catch (ActivityNotFoundException e) {
                    CustomToast.showMsgToast(this, "9", getString(R.string.head_no_album));
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results without an Intent are ignored, and the preview stays
        // unchanged.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        Bitmap bitmap = null;
        if (requestCode == TAKE_PHOTO_REQUESTCODE) {
            Bundle extras = data.getExtras();
            // The instanceof check also covers a missing "data" extra, which then falls through to
            // the read-failure toast.
            if (extras != null && extras.get("data") instanceof Bitmap) {
                bitmap = (Bitmap) extras.get("data");
            }
        } else if (requestCode == CHOOSE_PHOTO_REQUESTCODE) {
            bitmap = decodeUri(data.getData());
        }
        if (bitmap == null) {
            CustomToast.showMsgToast(this, "9", getString(R.string.head_read_fail));
            return;
        }
        // The preview is shown before the upload, so it changes even if the upload later fails or
        // is skipped for lack of network.
        headBigIv.setImageBitmap(bitmap);
        uploadHead(bitmap);
    }

    private void uploadHead(Bitmap bitmap) {
        // When inspectNet returns false, no request is sent, but the preview already shows the new
        // image.
        if (!inspectNet()) {
            return;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        // NO_WRAP keeps the Base64 text on a single line with no line breaks inside the request
        // field.
        String filedata = Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        // The dialog is dismissed at the top of uploadHead(UploadHeadEntity), when the reply
        // arrives.
        showProgressDialog(getString(R.string.head_uploading));
        mPresent.uploadHead("1", 1002, token, "jpg", filedata);
    }

    /**
     * 读取相册图片并按最长边缩小
     */
    private Bitmap decodeUri(Uri uri) {
        if (uri == null) {
            return null;
        }
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the width and height and allocates no pixels; that stream
            // is then used up, so it is opened again for the real decode.
            options.inJustDecodeBounds = true;
            InputStream in = getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            BitmapFactory.decodeStream(in, null, options);
            in.close();
            int sample = 1;
            // Doubles the power-of-two sample size until both sides fit within twice MAX_SIDE. For
            // a 4000x3000 image, sample sizes 1, 2 and 4 still leave 4000/4 = 1000 above 960, so
            // the sample becomes 8 and the decode yields about 500x375.
            while (options.outWidth / sample > MAX_SIDE * 2 || options.outHeight / sample > MAX_SIDE * 2) {
                sample *= 2;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            in = getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            in.close();
            if (bitmap == null) {
                return null;
            }
            // A final exact downscale keeps the aspect ratio: for 500x375 the side is 500 > 480
            // and the scale is 0.96, giving 480x360; images already within 480 are returned as
            // decoded.
            int side = Math.max(bitmap.getWidth(), bitmap.getHeight());
            if (side > MAX_SIDE) {
                float scale = (float) MAX_SIDE / side;
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                        Math.round(bitmap.getHeight() * scale), true);
            }
            return bitmap;
        } catch (IOException | SecurityException e) {
            // An unreadable URI or a missing permission yields null, which onActivityResult turns
            // into the read-failure toast.
            return null;
        }
    }

    @Override
    public void uploadHead(UploadHeadEntity entity) {
        // The dialog is dismissed first so that it closes for every reply, including replies with
        // no status.
        dismissProgressDialog();
        String status = entity.getStatus();
        if (TextUtils.isEmpty(status)) {
            return;
        }
        switch (status) {
            case "6":
                // path may be null when the reply has no data; it is still returned to the caller
                // with RESULT_OK.
                String path = entity.getData() == null ? null : entity.getData().getPath();
                // Shows the server message if there is one, otherwise a local success text.
                CustomToast.showMsgToast(this, status, TextUtils.isEmpty(entity.getMsg()) ? getString(R.string.head_upload_ok) : entity.getMsg());
                Intent intent = new Intent();
                intent.putExtra("path", path);
                setResult(RESULT_OK, intent);
                finish();
                break;
            // Statuses "9" and "5" show the server message and keep the screen open, "0" exits
            // through ExitAppUtil, and other statuses do nothing.
            case "9":
                CustomToast.showMsgToast(this, status, entity.getMsg());
                break;
            case "5":
                CustomToast.showMsgToast(this, status, entity.getMsg());
                break;
            case "0":
                ExitAppUtil.exitApp(this);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing the dialog before super.onDestroy avoids a leaked window if the screen closes
        // while an upload is in progress.
        dismissProgressDialog();
        super.onDestroy();
        mPresent.detach();
    }
}
