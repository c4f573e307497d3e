/*
 * Runs the first-launch flow: a privacy-consent dialog, then a five-page swipeable guide that ends
 * on the welcome screen. initView sets up the pager, its parallax transformer and its page
 * listener, then calls check. check either shows the consent dialog, sends the user straight to
 * the welcome or main screen when the guide was already seen, or leaves the guide on screen. The
 * consent answer and the app version code it was given for are kept in shared preferences, so a
 * new version code brings the dialog back. Swiping to the fifth page or tapping skip calls
 * endTutorial, which records that the guide was seen and opens the welcome screen.
 */
package com.rennorex.doctoranswer;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennorex.doctoranswer.base.presenter.IBasePresenter;
import com.rennorex.doctoranswer.base.view.BaseActivity;
import com.rennorex.doctoranswer.module.home.ui.fragment.GuidePageFragment;
import com.rennorex.doctoranswer.module.my.ui.activity.StaticPageActivity;
import com.rennorex.doctoranswer.module.user.ui.activity.WelcomeActivity;
import com.rennorex.doctoranswer.utils.ActivityUtil;
import com.rennorex.doctoranswer.utils.AppVersionUtil;
import com.rennorex.doctoranswer.utils.MySDK;
import com.rennorex.doctoranswer.utils.PrivacyDialog;
import com.rennorex.doctoranswer.utils.SharedPreferenceUtil;
import com.rennorex.doctoranswer.utils.TextUtil;
import com.nineoldandroids.view.ViewHelper;

/**
 * APP引导页
 */
public class GuidePageActivity extends BaseActivity {


    /**
     * Page count for the adapter. The four indicator dots cover indices 0 to 3. Index 3 (NUM_PAGES
     * - 2) is the last real page and the only one that shows skip. Selecting index 4 (NUM_PAGES -
     * 1), a hand-off page, ends the guide.
     */
    static final int NUM_PAGES = 5;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.circles)
    LinearLayout circles;
    @BindView(R.id.skip)
    Button skip;
    @BindView(R.id.first_indicator)
    ImageView firstIndicator;
    @BindView(R.id.first_focus)
    ImageView firstFocus;
    @BindView(R.id.two_indicator)
    ImageView twoIndicator;
    @BindView(R.id.two_focus)
    ImageView twoFocus;
    @BindView(R.id.three_indicator)
    ImageView threeIndicator;
    @BindView(R.id.three_focus)
    ImageView threeFocus;
    @BindView(R.id.four_indicator)
    ImageView fourIndicator;
    @BindView(R.id.four_focus)
    ImageView fourFocus;
    private ScreenSlidePagerAdapter pagerAdapter;
    /**
     * Tracks the pager's current background so the scroll callback, which fires on every frame of
     * a drag, calls setBackgroundColor only when the state flips.
     */
    boolean isOpaque = true;
    private LinearLayout circlesLl;
    /**
     * Version code of the running app, read in check and written with either consent choice so a
     * later upgrade can be detected.
     */
    private long currentVersionCode;
    /**
     * Version code stored with the last consent choice; 0 when none has been saved.
     */
    private long versionCode;
    /**
     * Preference key for whether the user agreed to the privacy terms.
     */
    private String SP_PRIVACY = "sp_privacy";
    /**
     * Preference key for the version code that the stored consent answer belongs to.
     */
    private String SP_VERSION_CODE = "sp_version_code";
    private boolean isCheckPrivacy;


    @Override
    protected IBasePresenter createPresent() {
        return null;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_guide_page;
    }

    /**
     * Order matters. The pager and listener are set up before check, so the guide is ready if
     * check keeps the user here. setIndicator(0) runs last to mark the first dot, because the
     * pager does not report a selection for the initial page.
     */
    @Override
    protected void initView() {
        pagerAdapter = new ScreenSlidePagerAdapter(getSupportFragmentManager());
        pager.setAdapter(pagerAdapter);
        // Passing true draws pages from last to first, so of the two pages pinned in place by the
        // transformer, the outgoing left page lies above the incoming one.
        pager.setPageTransformer(true, new CrossfadePageTransfomer());
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Example: dragging from index 3 toward 4 reports position 3 with an offset between 0
            // and 1, so the background turns transparent and what lies behind the pager shows
            // through. At rest on index 3 the offset is 0 and the opaque colour returns.
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // 滑向最后一页时背景变透明,否则恢复不透明背景
                if (position == NUM_PAGES - 2 && positionOffset > 0) {
                    if (isOpaque) {
                        pager.setBackgroundColor(Color.TRANSPARENT);
                        isOpaque = false;
                    }
                } else {
                    if (!isOpaque) {
                        pager.setBackgroundColor(getResources().getColor(R.color.primary_material_light));
                        isOpaque = true;
                    }
                }

            }

            @Override
            public void onPageSelected(int position) {
                setIndicator(position);
                if (position == NUM_PAGES - 2) {
                    skip.setVisibility(View.VISIBLE);
                } else {
                    skip.setVisibility(View.INVISIBLE);
                }
                if (position == NUM_PAGES - 1) {
                    endTutorial();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        check();
        setIndicator(0);
    }


    /**
     * 判断用户是否同意并展示隐私政策条款
     */
    private void check() {
        // Consent is asked again when it was refused or never given, or when the stored version
        // code (default 0) differs from the running one, e.g. stored 12 against current 13 after
        // an upgrade.
        currentVersionCode = AppVersionUtil.getAppVersionCode(this);
        versionCode = (long) SharedPreferenceUtil.get(this, SP_VERSION_CODE, 0L);
        isCheckPrivacy = (boolean) SharedPreferenceUtil.get(this, SP_PRIVACY, false);
        if (!isCheckPrivacy || versionCode != currentVersionCode) {
            // Neither dialog button re-runs this check, so after agreeing the user stays on the
            // guide pages.
            showPrivacy();
        } else if (!(boolean) SharedPreferenceUtil.get(this, "isOpenGuidePage", true)) {
            // 引导页已看过：已登录进主界面，否则进欢迎页
            String token = (String) SharedPreferenceUtil.get(this, "token", "");
            // The token is read with an empty-string default. When TextUtil.stringIsNull rejects
            // it the user goes to the welcome screen, otherwise to the main screen.
            startActivity(TextUtil.stringIsNull(token) ? WelcomeActivity.class : MainActivity.class);
            // finish takes the guide off the back stack, so Back from the next screen does not
            // return here.
            finish();
        }

    }

    /**
     * 展示隐私政策弹框
     */
    private void showPrivacy() {
        // The two key phrases inside the tips text are coloured, enlarged and made clickable, the
        // dialog is sized to the screen, and the two buttons store the user's answer.
        final PrivacyDialog dialog = new PrivacyDialog(this);
        TextView tv_privacy_tips = dialog.findViewById(R.id.tv_privacy_tips);
        TextView btn_exit = dialog.findViewById(R.id.btn_exit);
        TextView btn_enter = dialog.findViewById(R.id.btn_enter);
        dialog.show();
        String string = getResources().getString(R.string.privacy_tips);
        String key1 = getResources().getString(R.string.privacy_tips_key1);
        String key2 = getResources().getString(R.string.privacy_tips_key2);
        // Only the first occurrence of each key phrase is styled. Both phrases must occur in
        // privacy_tips, because indexOf returns -1 otherwise and setSpan rejects a negative start
        // with an exception.
        int index1 = string.indexOf(key1);
        int index2 = string.indexOf(key2);
        SpannableString spannedString = new SpannableString(string);

        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(getResources().getColor(R.color.color_main));
        // Each span runs from the phrase start to start plus length. For example, a phrase of
        // length 4 found at index 10 covers characters 10 to 13. The text is never edited, so the
        // inclusive end flag has no effect here.
        spannedString.setSpan(colorSpan1, index1, key1.length() + index1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(getResources().getColor(R.color.color_main));
        spannedString.setSpan(colorSpan2, index2, key2.length() + index2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        // With dip set to true, 15 is read as density-independent pixels, so the phrases keep the
        // same physical size across screen densities.
        AbsoluteSizeSpan sizeSpan1 = new AbsoluteSizeSpan(15, true);
        spannedString.setSpan(sizeSpan1, index1, key1.length() + index1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        AbsoluteSizeSpan sizeSpan2 = new AbsoluteSizeSpan(15, true);
        spannedString.setSpan(sizeSpan2, index2, key2.length() + index2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);


        // Each link opens StaticPageActivity with a type code and a page address bundled under the
        // key "params"; the two links differ only in those two values.
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle bundle_page = new Bundle();
                bundle_page.putString("type", "1007");
                bundle_page.putString("url", "http://app.example/web/static/softwareLicensing.html");
                ActivityUtil.startActivity(GuidePageActivity.this, StaticPageActivity.class, "params", bundle_page);
            }

            // Skipping super.updateDrawState drops both the default underline and the default link
            // colour, so the colour comes from the ForegroundColorSpan set above.
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        spannedString.setSpan(clickableSpan1, index1, key1.length() + index1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle bundle_ysxy = new Bundle();
                bundle_ysxy.putString("type", "1006");
                bundle_ysxy.putString("url", "http://app.example/web/static/intimity.html");
                ActivityUtil.startActivity(GuidePageActivity.this, StaticPageActivity.class, "params", bundle_ysxy);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        spannedString.setSpan(clickableSpan2, index2, key2.length() + index2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // LinkMovementMethod routes taps to the clickable spans. The transparent highlight hides
        // the background flash a tapped link would otherwise show.
        tv_privacy_tips.setHighlightColor(Color.TRANSPARENT);
        tv_privacy_tips.setMovementMethod(LinkMovementMethod.getInstance());
        tv_privacy_tips.setText(spannedString);
        //设置dialog宽度
        dialog.getWindow().setGravity(Gravity.CENTER);
        Display defaultDisplay = getWindowManager().getDefaultDisplay();

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Width is 65% of the display width, truncated: a display 1080 pixels wide gives 702.
        params.width = (int) (defaultDisplay.getWidth() * 0.65);
        dialog.getWindow().setAttributes(params);

        // Refusing still saves the current version code, but with false, so the next launch finds
        // consent missing and shows the dialog again. The activity then closes.
        btn_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                SharedPreferenceUtil.put(GuidePageActivity.this, SP_VERSION_CODE, currentVersionCode);
                SharedPreferenceUtil.put(GuidePageActivity.this, SP_PRIVACY, false);
                finish();
            }
        });

        // Agreeing saves the version code with true, which keeps the dialog hidden until the
        // version code changes. MySDK is started only after consent is recorded.
        btn_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                SharedPreferenceUtil.put(GuidePageActivity.this, SP_VERSION_CODE, currentVersionCode);
                SharedPreferenceUtil.put(GuidePageActivity.this, SP_PRIVACY, true);
                MySDK.initSdk(GuidePageActivity.this);
            }
        });
    }

    /**
     * Highlights the dot for the given page: the active dot gets color_dc and its focus image, and
     * the other three get color_d5 with focus hidden. Indices outside 0 to 3, such as the hand-off
     * page 4, change nothing.
     */
    private void setIndicator(int position) {
        switch (position) {
            case 0:
                firstIndicator.setColorFilter(getResources().getColor(R.color.color_dc));
                firstFocus.setVisibility(View.VISIBLE);
                twoIndicator.setColorFilter(getResources().getColor(R.color.color_d5));
                twoFocus.setVisibility(View.INVISIBLE);
                threeIndicator.setColorFilter(getResources().getColor(R.color.color_d5));
                threeFocus.setVisibility(View.INVISIBLE);
                fourIndicator.setColorFilter(getResources().getColor(R.color.color_d5));
                fourFocus.setVisibility(View.INVISIBLE);
                break;
            case 1:
                twoIndicator.setColorFilter(getResources().getColor(R.color.color_dc));
                twoFocus.setVisibility(View.VISIBLE);
                firstIndicator.setColorFilter(getResources().getColor(R.color.color_d5));
                firstFocus.setVisibility(View.INVISIBLE);
                threeIndicator.setColorFilter(getResources().getColor(R.color.color_d5));
                threeFocus.setVisibility(View.INVISIBLE);
                fourIndicator.setColorFilter(getResources().getColor(R.color.color_d5));
                fourFocus.setVisibility(View.INVISIBLE);
                break;
            case 2:
                threeIndicator.setColorFilter(getResources().getColor(R.color.color_dc));
                threeFocus.setVisibility(View.VISIBLE);
                firstIndicator.setColorFilter(getResources().getColor(R.color.color_d5));
                firstFocus.setVisibility(View.INVISIBLE);
                twoIndicator.setColorFilter(getResources().getColor(R.color.color_d5));
                twoFocus.setVisibility(View.INVISIBLE);
                fourIndicator.setColorFilter(getResources().getColor(R.color.color_d5));
                fourFocus.setVisibility(View.INVISIBLE);
                break;
            case 3:
                firstIndicator.setColorFilter(getResources().getColor(R.color.color_d5));
                firstFocus.setVisibility(View.INVISIBLE);
                twoIndicator.setColorFilter(getResources().getColor(R.color.color_d5));
                twoFocus.setVisibility(View.INVISIBLE);
                threeIndicator.setColorFilter(getResources().getColor(R.color.color_d5));
                threeFocus.setVisibility(View.INVISIBLE);
                fourIndicator.setColorFilter(getResources().getColor(R.color.color_dc));
                fourFocus.setVisibility(View.VISIBLE);
                break;
        }

    }

    /**
     * Shared by the skip button and by selecting the last page. Setting isOpenGuidePage to false
     * makes check redirect on later launches. The welcome screen opens whatever the login state,
     * unlike in check.
     */
    private void endTutorial() {
        SharedPreferenceUtil.put(this, "isOpenGuidePage", false);
        finish();
        startActivity(new Intent(this, WelcomeActivity.class));
        // Replaces the default activity animation with a fade. It must follow startActivity to
        // apply to this transition.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }


    @OnClick({R.id.skip})
    public void onViewClicked() {
        endTutorial();
    }

    @Override
    public void onBackPressed() {
        if (pager.getCurrentItem() == 0) {
            // If the user is currently looking at the first step, allow the system to handle the
            // Back button. This calls finish() on this activity and pops the back stack.
            super.onBackPressed();
        } else {
            // Otherwise, select the previous step.
            pager.setCurrentItem(pager.getCurrentItem() - 1);
        }
    }


    /**
     * Supplies one GuidePageFragment per page, each inflating its own layout. FragmentPagerAdapter
     * keeps created fragments in the fragment manager, so getItem runs only the first time a
     * position is needed.
     */
    class ScreenSlidePagerAdapter extends FragmentPagerAdapter {
        public ScreenSlidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return NUM_PAGES;
        }

        @Override
        public Fragment getItem(int position) {
            GuidePageFragment guidePageFragment = null;
            // getCount bounds positions to 0 to 4, and each has a case, so the null default is not
            // returned.
            switch (position) {
                case 0:
                    guidePageFragment = GuidePageFragment.newInstance(R.layout.layout_guide_page_fragement1);
                    break;
                case 1:
                    guidePageFragment = GuidePageFragment.newInstance(R.layout.layout_guide_page_fragement2);
                    break;
                case 2:
                    guidePageFragment = GuidePageFragment.newInstance(R.layout.layout_guide_page_fragement3);
                    break;
                case 3:
                    guidePageFragment = GuidePageFragment.newInstance(R.layout.layout_guide_page_fragement4);
                    break;
                case 4:
                    guidePageFragment = GuidePageFragment.newInstance(R.layout.layout_guide_page_fragement5);
                    break;
            }
            return guidePageFragment;
        }
    }


    /**
     * Keeps each page fixed while it scrolls and moves its children instead, which produces the
     * fades and the parallax. position is the page's offset in page widths: 0 is centred, -1 is
     * one page to the left and 1 is one page to the right.
     */
    class CrossfadePageTransfomer implements ViewPager.PageTransformer {

        @Override
        public void transformPage(View page, float position) {
            int pageWidth = page.getWidth();
            // Any of these ids may be absent from a page layout. findViewById then returns null
            // and the matching step below is skipped, so each page animates only the views it has.
            View backgroundView = page.findViewById(R.id.welcome_fragment);
            View text_head = page.findViewById(R.id.heading);
            View text_content1 = page.findViewById(R.id.content1);
            View text_content2 = page.findViewById(R.id.content2);
            View object0 = page.findViewById(R.id.a000);
            View object1 = page.findViewById(R.id.a001);
            View object2 = page.findViewById(R.id.a002);
            View object3 = page.findViewById(R.id.a003);
            View object4 = page.findViewById(R.id.a004);
            View object5 = page.findViewById(R.id.a005);
            View object6 = page.findViewById(R.id.a006);
            View object7 = page.findViewById(R.id.a007);
            View object8 = page.findViewById(R.id.a008);
            View object9 = page.findViewById(R.id.a009);
            View object10 = page.findViewById(R.id.a010);
            View object11 = page.findViewById(R.id.a011);
            View object12 = page.findViewById(R.id.a012);
            View object13 = page.findViewById(R.id.a013);
            View object14 = page.findViewById(R.id.a014);
            View object15 = page.findViewById(R.id.a015);
            View object16 = page.findViewById(R.id.a016);
            View object17 = page.findViewById(R.id.a017);
            View object18 = page.findViewById(R.id.a018);
            View object19 = page.findViewById(R.id.a019);
            View object20 = page.findViewById(R.id.a020);
            View object21 = page.findViewById(R.id.a021);
            View object22 = page.findViewById(R.id.a022);
            View object23 = page.findViewById(R.id.a023);


            // Translating by minus position times the width cancels the pager's own scroll for
            // visible pages. Example: width 1080 at position 0.5 gives -540, which holds the page
            // where it rests.
            if (0f <= position && position < 1f) {
                ViewHelper.setTranslationX(page, pageWidth * -position);
            }
            if (-1f < position && position < 0f) {
                ViewHelper.setTranslationX(page, pageWidth * -position);
            }
            // At exactly 0, and at or beyond 1 or -1, child views keep the values last set.
            if (position <= -1f || position >= 1f) {
            } else if (position == 0f) {
            } else {
                if (backgroundView != null) {
                    // The background fades with distance from centre: position 0.5 or -0.5 gives
                    // alpha 0.5.
                    ViewHelper.setAlpha(backgroundView, 1.0f - Math.abs(position));
                }
                if (text_head != null) {
                    // Because the page itself is pinned, a child's on-screen offset is its factor
                    // times the width times position. A factor of 1 slides this text like a normal
                    // page while it fades, e.g. +540 at width 1080 and position 0.5.
                    ViewHelper.setTranslationX(text_head, pageWidth * (position));
                    ViewHelper.setAlpha(text_head, 1.0f - Math.abs(position));
                }
                if (text_content1 != null) {
                    ViewHelper.setTranslationX(text_content1, pageWidth * (position));
                    ViewHelper.setAlpha(text_content1, 1.0f - Math.abs(position));
                }
                if (text_content2 != null) {
                    ViewHelper.setTranslationX(text_content2, pageWidth * (position));
                    ViewHelper.setAlpha(text_content2, 1.0f - Math.abs(position));
                }
                if (object0 != null) {
                    // Objects use different factors for parallax. A factor below 1 lags the
                    // scroll. Above 1 (object19, 1.5) outruns it. A negative factor (object13,
                    // object20, object21) moves against it.
                    ViewHelper.setTranslationX(object0, (float) (pageWidth / 1.5 * position));
                }
                if (object1 != null) {
                    // pageWidth / 2 is integer division done before multiplying by position, so an
                    // odd width loses half a pixel. Width 1081 gives 540, and at position 0.5 the
                    // shift is 270.
                    ViewHelper.setTranslationX(object1, pageWidth / 2 * position);
                }
                if (object2 != null) {
                    ViewHelper.setTranslationX(object2, pageWidth * position);
                }
                if (object3 != null) {
                    ViewHelper.setTranslationX(object3, pageWidth * position);
                }
                if (object4 != null) {
                    ViewHelper.setTranslationX(object4, (float) (pageWidth / 1.3 * position));
                }
                if (object5 != null) {
                    ViewHelper.setTranslationX(object5, (float) (pageWidth / 1.5 * position));
                }
                if (object6 != null) {
                    ViewHelper.setTranslationX(object6, (float) (pageWidth / 1.2 * position));
                }
                if (object7 != null) {
                    ViewHelper.setTranslationX(object7, pageWidth * position);
                }
                if (object8 != null) {
                    ViewHelper.setTranslationX(object8, pageWidth * position);
                }
                if (object9 != null) {
                    ViewHelper.setTranslationX(object9, pageWidth / 2 * position);
                }
                if (object10 != null) {
                    ViewHelper.setTranslationX(object10, pageWidth / 4 * position);
                }
                if (object11 != null) {
                    ViewHelper.setTranslationX(object11, (float) (pageWidth / 1.4 * position));
                }
                if (object12 != null) {
                    ViewHelper.setTranslationX(object12, (float) (pageWidth / 1.8 * position));
                }
                if (object13 != null) {
                    // -pageWidth / 5 rounds toward zero in integer division. Width 1082 gives
                    // -216, and at position 0.5 the shift is -108.
                    ViewHelper.setTranslationX(object13, -pageWidth / 5 * position);
                }
                if (object14 != null) {
                    ViewHelper.setTranslationX(object14, (float) (pageWidth / 1.6 * position));
                }
                if (object15 != null) {
                    ViewHelper.setTranslationX(object15, pageWidth / 2 * position);
                }
                if (object16 != null) {
                    ViewHelper.setTranslationX(object16, pageWidth / 2 * position);
                }
                if (object17 != null) {
                    ViewHelper.setTranslationX(object17, pageWidth * position);
                }
                if (object18 != null) {
                    ViewHelper.setTranslationX(object18, pageWidth / 3 * position);
                }
                if (object19 != null) {
                    ViewHelper.setTranslationX(object19, (float) (pageWidth * 1.5 * position));
                }
                if (object20 != null) {
                    ViewHelper.setTranslationX(object20, -pageWidth / 2 * position);
                }
                if (object21 != null) {
                    ViewHelper.setTranslationX(object21, -pageWidth * position);
                }
                if (object22 != null) {
                    ViewHelper.setTranslationX(object22, pageWidth * position);
                }
                if (object23 != null) {
                    ViewHelper.setTranslationX(object23, pageWidth * position);
                }
            }
        }
    }
}
