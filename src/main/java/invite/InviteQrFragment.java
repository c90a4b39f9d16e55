/*
 * Shows an invite screen whose QR code encodes the current one-time code and whose texts are
 * filled in from the invited profile. onCreate gets the profile service and reads the profile id
 * from the arguments, and the Android fragment lifecycle runs it before onCreateView, which needs
 * both. onCreateView checks the layout, builds the binding, schedules QR drawing and loads the
 * profile synchronously to fill in its name and the matching app name. setOtpCode stores a new
 * code and schedules another drawing. Drawing waits for the next pre-draw pass so the image view's
 * measured size is known. The window is kept at full brightness only while the fragment is
 * resumed.
 */
package invite;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.dallenia.safepath.family.core.data.model.Profile;
import com.dallenia.safepath.family.core.data.model.ProfileType;
import com.dallenia.safepath.family.core.data.service.ProfileService;

import databinding.FragmentInviteQrBinding;

import app.di.FragmentComponentImpl;

import java.util.EnumMap;
import java.util.Map;

import resources.R;

public class InviteQrFragment extends OtpFragmentBase
{
    /**
     * Holds the inflated views between onCreateView and onDestroyView. drawQrCode and its pre-draw
     * callback read it, so they need it to be non-null when they run.
     */
    public FragmentInviteQrBinding binding;

    /**
     * Set in onCreate from the presenter's component before super.onCreate runs, and used once in
     * onCreateView to load the profile.
     */
    public ProfileService profileService;

    /**
     * Stays null when the fragment has no arguments, and is -1 when arguments exist but lack the
     * profile id key.
     */
    public Long profileId;

    /**
     * Stores the code in the inherited otpCode field before drawing, because the pre-draw callback
     * reads otpCode at draw time rather than taking it as a parameter.
     */
    @Override
    public final void setOtpCode(String otpCode)
    {
        this.otpCode = otpCode;
        drawQrCode();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflated without attaching to the container, since the fragment manager adds the
        // returned root itself.
        View view = inflater.inflate(R.layout.fragment_invite_qr, container, false);

        // each required child view is looked up in turn; the id of the first missing one is reported
        int id = R.id.first_description_text_view;
        // Views kept in locals are passed to the binding constructor, while some ids further down
        // are only checked for presence and then dropped.
        TextView firstDescriptionTextView = ViewBindings.findChildViewById(view, id);
        if (firstDescriptionTextView != null)
        {
            id = R.id.first_image_view;
            ImageView firstImageView = ViewBindings.findChildViewById(view, id);
            if (firstImageView != null)
            {
                id = R.id.first_text_view;
                TextView firstTextView = ViewBindings.findChildViewById(view, id);
                if (firstTextView != null)
                {
                    id = R.id.fourth_description_text_view;
                    TextView fourthDescriptionTextView = ViewBindings.findChildViewById(view, id);
                    if (fourthDescriptionTextView != null)
                    {
                        id = R.id.fourth_image_view;
                        ImageView fourthImageView = ViewBindings.findChildViewById(view, id);
                        if (fourthImageView != null)
                        {
                            id = R.id.fourth_text_view;
                            if (ViewBindings.findChildViewById(view, id) != null)
                            {
                                id = R.id.leftGuideline;
                                if (ViewBindings.findChildViewById(view, id) != null)
                                {
                                    id = R.id.qr_image_view;
                                    ImageView qrImageView = ViewBindings.findChildViewById(view, id);
                                    if (qrImageView != null)
                                    {
                                        id = R.id.qr_title_text_view;
                                        TextView qrTitleTextView = ViewBindings.findChildViewById(view, id);
                                        if (qrTitleTextView != null)
                                        {
                                            id = R.id.rightGuideline;
                                            Guideline rightGuideline = ViewBindings.findChildViewById(view, id);
                                            if (rightGuideline != null)
                                            {
                                                id = R.id.second_description_text_view;
                                                if (ViewBindings.findChildViewById(view, id) != null)
                                                {
                                                    id = R.id.second_image_view;
                                                    if (ViewBindings.findChildViewById(view, id) != null)
                                                    {
                                                        id = R.id.second_text_view;
                                                        TextView secondTextView =
                                                            ViewBindings.findChildViewById(view, id);
                                                        if (secondTextView != null)
                                                        {
                                                            id = R.id.third_description_text_view;
                                                            if (ViewBindings.findChildViewById(view, id) != null)
                                                            {
                                                                id = R.id.third_image_view;
                                                                ImageView thirdImageView =
                                                                    ViewBindings.findChildViewById(view, id);
                                                                if (thirdImageView != null)
                                                                {
                                                                    id = R.id.third_text_view;
                                                                    TextView thirdTextView =
                                                                        ViewBindings.findChildViewById(view, id);
                                                                    if (thirdTextView != null)
                                                                    {
                                                                        // Built only after all fourteen lookups have
                                                                        // succeeded. The root is cast to ScrollView, so the
                                                                        // layout's top element has to be one.
                                                                        binding = new FragmentInviteQrBinding(
                                                                            (ScrollView) view,
                                                                            firstDescriptionTextView,
                                                                            firstImageView, firstTextView,
                                                                            fourthDescriptionTextView,
                                                                            fourthImageView, qrImageView,
                                                                            qrTitleTextView, rightGuideline,
                                                                            secondTextView, thirdImageView,
                                                                            thirdTextView);

                                                                        // Called here, before the profile texts are set. It
                                                                        // only registers a callback, so the QR code itself
                                                                        // appears on the first draw after layout.
                                                                        drawQrCode();

                                                                        if (getActivity() != null)
                                                                        {
                                                                            // A blocking lookup on the thread that creates the
                                                                            // view. If it returns null or a profile without a
                                                                            // name, all three texts keep their layout defaults.
                                                                            Profile profile = profileService
                                                                                .getProfileByIdSync(profileId);

                                                                            if ((profile != null)
                                                                                && (profile.getName() != null))
                                                                            {
                                                                                Context context = getActivity();

                                                                                ((TextView) binding.qrTitleTextView)
                                                                                    .setText(context.getString(
                                                                                        R.string.invite_qr_fragment_title,
                                                                                        profile.getName()));

                                                                                binding.fourthDescriptionTextView
                                                                                    .setText(context.getString(
                                                                                        R.string.invite_qr_fragment_fourth_description,
                                                                                        profile.getName()));

                                                                                // Any type other than Child, including a null type,
                                                                                // selects the admin app name for the first
                                                                                // description.
                                                                                ProfileType type = profile.getType();
                                                                                String appName;
                                                                                if (type == ProfileType.Child)
                                                                                {
                                                                                    appName = context.getString(
                                                                                        R.string.app_name_child);
                                                                                }
                                                                                else
                                                                                {
                                                                                    appName = context.getString(
                                                                                        R.string.app_name_admin);
                                                                                }

                                                                                binding.firstDescriptionTextView
                                                                                    .setText(context.getString(
                                                                                        R.string.invite_qr_fragment_first_description,
                                                                                        appName));
                                                                            }
                                                                        }

                                                                        // Cast again because the binding stores its root as
                                                                        // a general view.
                                                                        return (ScrollView) binding.rootView;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // id still holds the first lookup that failed. If, say, qr_image_view is absent, the
        // message names that id's resource entry rather than any later view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initViews()
    {
    }

    /**
     * Defers rendering until the image view is about to draw, when its measured width and height
     * are final. It then calls invalidate so that a draw pass follows. Each call adds a new
     * one-shot listener.
     */
    public final void drawQrCode()
    {
        ((ImageView) binding.qrImageView).getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener()
        {
            // Removes itself first so it runs on only one draw pass; otherwise every later frame
            // would encode the code again. Returning true lets that frame draw normally.
            @Override
            public final boolean onPreDraw()
            {
                ((ImageView) binding.qrImageView).getViewTreeObserver().removeOnPreDrawListener(this);

                String content = otpCode;

                // Skips rendering when the fragment is detached or there is no code yet. The image
                // view then keeps its current bitmap.
                if ((getContext() != null) && (!TextUtils.isEmpty(content)))
                {
                    // Resolves the theme's colorBackground from the app style as a color resource
                    // id, so the QR background matches the theme. The TypedArray is recycled
                    // straight after, as Android requires.
                    TypedArray typedArray = getContext().getTheme()
                                                        .obtainStyledAttributes(R.style.SafePathTheme,
                                                                                new int[] { android.R.attr
                                                                                                  .colorBackground });
                    int colorBackground =
                        getContext().getColor(typedArray.getResourceId(0, 0));
                    typedArray.recycle();

                    int colorPrimary = getContext().getColor(R.color.qr_code_foreground);

                    // The bitmap is sized to the view in pixels, so the code fills the view with
                    // no scaling.
                    int width = ((ImageView) binding.qrImageView).getMeasuredWidth();
                    int height = ((ImageView) binding.qrImageView).getMeasuredHeight();

                    Bitmap result = null;

                    Map<EncodeHintType, Object> hintMap = new EnumMap<>(EncodeHintType.class);
                    // High error correction lets the code still be read when part of it is
                    // damaged. A margin of zero leaves out the quiet zone, so the surrounding view
                    // padding supplies the blank border.
                    hintMap.put(EncodeHintType.CHARACTER_SET, "utf-8");
                    hintMap.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
                    hintMap.put(EncodeHintType.MARGIN, 0);

                    try
                    {
                        // The matrix is at least width by height, and the loop below reads only
                        // that region. A WriterException, for example when the content is too long
                        // for the chosen error correction level, goes to the catch.
                        BitMatrix bitMatrix = new com.google.zxing.qrcode.QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hintMap);

                        int[] pixels = new int[width * height];

                        for (int y = 0; y < height; y++)
                        {
                            for (int x = 0; x < width; x++)
                            {
                                if (bitMatrix.get(x, y))
                                {
                                    // Pixels are stored row by row. With width 300, module (x 10,
                                    // y 2) lands at index 2 × 300 + 10 = 610.
                                    pixels[y * width + x] = colorPrimary;
                                }
                                else
                                {
                                    pixels[y * width + x] = colorBackground;
                                }
                            }
                        }

                        result = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
                    }
                    catch (WriterException error)
                    {
                        // After a failure result is still null, so the image view's bitmap is
                        // cleared instead of showing an old code.
                        timber.log.Timber.e(error);
                    }

                    ((ImageView) binding.qrImageView).setImageBitmap(result);
                }

                return true;
            }
        });

        ((ImageView) binding.qrImageView).invalidate();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        // The service is read from the component before super.onCreate, so it is already set by
        // the time onCreateView uses it.
        profileService = ((FragmentComponentImpl) getPresenter()).appComponent.profileServiceProvider.get();

        super.onCreate(savedInstanceState);

        if (getArguments() != null)
        {
            // A missing key gives -1 rather than leaving profileId null.
            profileId = getArguments().getLong("EXTRA_PROFILE_ID", -1L);
        }
    }

    @Override
    public final void onDestroyView()
    {
        super.onDestroyView();
        // Released so the destroyed view hierarchy is not kept alive until the fragment itself is
        // destroyed.
        binding = null;
    }

    @Override
    public final void onPause()
    {
        super.onPause();
        // -1 is the WindowManager value for no override, so the window goes back to the user's
        // preferred brightness.
        setScreenBrightness(-1);
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        // 1 is full brightness, which helps another device's camera read the on-screen QR code.
        setScreenBrightness(1);
    }

    /**
     * Edits the activity window's attributes and writes them back, because changing the params
     * alone does not update the window. Does nothing when the fragment has no activity.
     */
    public final void setScreenBrightness(float value)
    {
        if (getActivity() != null)
        {
            WindowManager.LayoutParams layoutParams = getActivity().getWindow().getAttributes();
            layoutParams.screenBrightness = value;
            getActivity().getWindow().setAttributes(layoutParams);
        }
    }
}
