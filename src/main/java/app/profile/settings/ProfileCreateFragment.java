/*
 * Shows a form for creating a profile with a name, a phone number and an avatar; its texts come
 * from the arguments that newInstance builds. onAttach pulls dependencies from the fragment
 * component, and it has to run before onCreate, which registers the avatar picker's launcher and
 * builds the phone input. onCreateView binds the layout and wires the name watcher, avatar click,
 * continue and skip actions. onResume and onPause add and remove a layout listener that follows
 * the keyboard. The avatar shown comes from the picker callback or the chooser result; without
 * either, it is a badge built from the typed name.
 */
package app.profile.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;

import util.ActivityUtils;
import app.alarmedit.ClickDispatcher;
import app.analytics.user.UploadListenerHub;
import app.bootstrap.AppPermissions;
import app.common2.AvatarPicker;
import app.common2.AvatarUtils;
import app.common2.KeyboardUtilsKt;
import app.common2.PhoneNumberInput;
import app.common2.ToolbarHelper;
import app.device.AvatarBadgeKt;
import app.device.ViewUtilsKt;
import app.di.FragmentComponentImpl;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import javax.inject.Provider;
import timber.log.Timber;
import app.navigator.BaseFragment;
import app.resources4.AppDimenIds;
import app.resources4.ColorIds;
import app.resources4.LayoutIds;
import app.resources4.StringIds;
import app.resources4.ViewIds;
import app.ui.binding2.AppBarBinding;
import app.ui.binding2.DrawableButtonScreenBinding;
import app.ui.binding2.PhoneNumberBinding;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.RequestManager;
import com.google.i18n.phonenumbers.Phonenumber;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.dallenia.safepath.family.core.component.DrawableAlignedButton;
import com.dallenia.safepath.family.core.data.model.Avatar;
import com.dallenia.safepath.family.core.data.service.AppSettings;
import com.tbruyelle.rxpermissions3.RxPermissions;

import dialogs.ProfileImageDialog;

import java.util.Objects;

import presentation.KotlinFunctionAdapter;

public class ProfileCreateFragment extends BaseFragment implements AvatarPicker.AvatarChangeListener {
  public static final int DEFAULT_INDEX = 0;
  
  public RequestManager glideRequestManager;
  
  /**
   * Once this is non-null, the name watcher stops drawing text badges, so typing no longer
   * replaces a picked avatar.
   */
  public Avatar avatar;
  
  /**
   * Uppercase first letter last drawn as a badge; null while the name is empty or starts with an
   * emoji.
   */
  public Character avatarLetter;
  
  public PhoneNumberInput avatarHelper;
  
  public DrawableButtonScreenBinding binding;
  
  public String continueText;
  
  /**
   * Text last drawn by showLetterAvatar. It is cleared when a letter badge or an empty name takes
   * over, so the next emoji text gets redrawn.
   */
  public String currentName;
  
  public String description;
  
  /**
   * Cleared when the view is destroyed, and disposed for good in onDestroy.
   */
  public final CompositeDisposable disposables = new CompositeDisposable();
  
  /**
   * Set from the EXTRA_FROM_MAIN argument; when true, the skip text stays hidden whatever the
   * keyboard does.
   */
  public boolean fromMain = false;
  
  public UploadListenerHub mAnalyticsEngine;
  
  public AvatarPicker mAvatarPresenter;
  
  public Provider<RxPermissions> mPermissionsProvider;
  
  public AppSettings mUserSettingsService;
  
  public ProfileCreateListener mListener;
  
  // Scrolls to the bottom while the keyboard is shown and hides the skip text meanwhile
  public final ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
    @Override
    public final void onGlobalLayout() {
      // The listener can fire after detach; without a context nothing is touched.
      if (ProfileCreateFragment.this.getContext() != null) {
        boolean keyboardVisible = KeyboardUtilsKt.isKeyboardVisible(ProfileCreateFragment.this.binding.rootLayout);
        if (keyboardVisible) {
          ScrollView scrollView = (ScrollView)ProfileCreateFragment.this.binding.footerImageView;
          scrollView.scrollTo(0, scrollView.getBottom());
        } 
        ProfileCreateFragment fragment = ProfileCreateFragment.this;
        // 8 is View.GONE and 0 is View.VISIBLE. For example, a visible keyboard or fromMain hides
        // the skip text; otherwise it shows again.
        fragment.binding.subtitleView.setVisibility((fragment.fromMain || keyboardVisible) ? 8 : 0);
      } 
    }
  };
  
  public String nameHint;
  
  public String pageViewName;
  
  public AppPermissions profileUpdater;
  
  public String skipText;
  
  public String title;
  
  public ProfileImageDialog updateProfileImageDialogHelper;
  
  /**
   * Each text is stored under its own key, and onCreate reads the same keys back. fromMain is
   * unboxed here.
   */
  public static ProfileCreateFragment newInstance(String title, String description, String continueText, String skipText, String nameHint, Boolean fromMain) {
    Bundle bundle = new Bundle();
    bundle.putString("EXTRA_PROFILE_CREATE_TITLE", title);
    bundle.putString("EXTRA_PROFILE_CREATE_DESCRIPTION", description);
    bundle.putString("EXTRA_PROFILE_CREATE_CONTINUE", continueText);
    bundle.putString("EXTRA_PROFILE_CREATE_SKIP", skipText);
    bundle.putString("EXTRA_PROFILE_CREATE_NAME_HINT", nameHint);
    bundle.putBoolean("EXTRA_FROM_MAIN", fromMain.booleanValue());
    ProfileCreateFragment profileCreateFragment = new ProfileCreateFragment();
    profileCreateFragment.setArguments(bundle);
    return profileCreateFragment;
  }
  
  @Override
  public final void logActivityResult(ActivityResult result) {
    // Any result other than RESULT_OK, such as a cancelled chooser, leaves the current avatar
    // untouched.
    if (result.getResultCode() == Activity.RESULT_OK) {
      Intent data = result.getData();
      // The assignment happens inside the test. An OK result whose intent lacks EXTRA_AVATAR sets
      // avatar to null and leaves the image as it is, so name badges resume on the next keystroke.
      if (data != null && (this.avatar = (Avatar)data.getParcelableExtra("EXTRA_AVATAR")) != null) {
        ((CircularImageView)((AppBarBinding)this.binding.firstRadioButton).extra).setVisibility(View.VISIBLE);
        AvatarUtils.loadAvatar(this.glideRequestManager, (CircularImageView)((AppBarBinding)this.binding.firstRadioButton).extra, this.avatar);
      } 
    } 
  }
  
  @Override
  public final void initViews() {
    ToolbarHelper toolbarHelper = ToolbarHelper.forActivity(getActivity());
    toolbarHelper.homeAsUpEnabled = true;
    toolbarHelper.useNavigationIcon = true;
    toolbarHelper.applyToolbar();
  }
  
  /**
   * Called by the avatar picker once onCreateView has registered this fragment as its listener.
   * The picker's avatar replaces any chosen or name-derived one.
   */
  @Override
  public final void onAvatarChanged() {
    Timber.i("onImageChanged()", new Object[0]);
    this.avatar = this.mAvatarPresenter.getAvatar();
    ((CircularImageView)((AppBarBinding)this.binding.firstRadioButton).extra).setVisibility(View.VISIBLE);
    AvatarUtils.loadAvatar(this.glideRequestManager, (CircularImageView)((AppBarBinding)this.binding.firstRadioButton).extra, this.mAvatarPresenter.getAvatar());
  }
  
  @Override
  public final void onAttach(Context context) {
    // getPresenter is cast to the fragment component that supplies Glide, settings, the picker,
    // permissions, analytics and the image dialog.
    FragmentComponentImpl fragmentComponentImpl = (FragmentComponentImpl)getPresenter();
    this.glideRequestManager = fragmentComponentImpl.provideGlideManager();
    this.mUserSettingsService = (AppSettings)fragmentComponentImpl.appComponent.appSettingsProvider.get();
    this.mAvatarPresenter = new AvatarPicker(fragmentComponentImpl.activityComponent.activity, null, fragmentComponentImpl.appComponent.dateStringConverterProvider.get());
    this.profileUpdater = fragmentComponentImpl.appComponent.appPermissionsProvider.get();
    this.mPermissionsProvider = fragmentComponentImpl.activityComponent.rxPermissionsProvider;
    this.mAnalyticsEngine = fragmentComponentImpl.appComponent.createAnalyticsEngine();
    this.updateProfileImageDialogHelper = new ProfileImageDialog(new ActivityUtils(), fragmentComponentImpl.activityComponent.activity);
    // The host becomes the listener only if it implements ProfileCreateListener; otherwise
    // mListener stays null.
    if (context instanceof ProfileCreateListener)
      this.mListener = (ProfileCreateListener)context; 
    // The fields are filled before super.onAttach, so they exist by the time onCreate uses
    // mAvatarPresenter and mUserSettingsService.
    super.onAttach(context);
  }
  
  @Override
  public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // Depends on mAvatarPresenter having been built in onAttach.
    this.mAvatarPresenter.registerLauncher(this);
    this.avatarHelper = new PhoneNumberInput(getActivity(), this.mUserSettingsService, null);
    // Precondition: the fragment is made through newInstance, since title is read below without a
    // null check.
    if (getArguments() != null) {
      bundle = getArguments();
      this.title = bundle.getString("EXTRA_PROFILE_CREATE_TITLE");
      this.description = bundle.getString("EXTRA_PROFILE_CREATE_DESCRIPTION");
      this.continueText = bundle.getString("EXTRA_PROFILE_CREATE_CONTINUE");
      this.skipText = bundle.getString("EXTRA_PROFILE_CREATE_SKIP");
      this.nameHint = bundle.getString("EXTRA_PROFILE_CREATE_NAME_HINT");
      this.fromMain = bundle.getBoolean("EXTRA_FROM_MAIN");
    } 
    // The page-view name is picked by matching the title against two string resources. Any other
    // title leaves it null, and then onResume logs no page view.
    if (this.title.equals(getResources().getString(StringIds.own_profile_create_title))) {
      this.pageViewName = "ProfileRegistrationPgView"; 
    } else if (this.title.equals(getResources().getString(StringIds.family_profile_create_title))) {
      this.pageViewName = "ProfileRegistrationFamilyPgView"; 
    } 
  }
  
  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Each required child is looked up in turn with its id kept in i, so a missing view falls
    // through to the throw at the end, which names that id.
    View view = inflater.inflate(LayoutIds.fragment_profile_create, container, false);
    int i = ViewIds.continue_button;
    DrawableAlignedButton drawableAlignedButton = (DrawableAlignedButton)ViewBindings.findChildViewById(view, i);
    if (drawableAlignedButton != null) {
      i = ViewIds.description_text_view;
      TextView textView3 = (TextView)ViewBindings.findChildViewById(view, i);
      if (textView3 != null) {
        i = ViewIds.linear_layout;
        LinearLayout linearLayout = (LinearLayout)ViewBindings.findChildViewById(view, i);
        if (linearLayout != null) {
          i = ViewIds.name_edit_text;
          EditText editText = (EditText)ViewBindings.findChildViewById(view, i);
          if (editText != null) {
            i = ViewIds.phone_number_container;
            FrameLayout frameLayout = (FrameLayout)ViewBindings.findChildViewById(view, i);
            if (frameLayout != null) {
              ConstraintLayout constraintLayout = (ConstraintLayout)view;
              i = ViewIds.scroll_view;
              ScrollView scrollView = (ScrollView)ViewBindings.findChildViewById(view, i);
              if (scrollView != null) {
                i = ViewIds.skip_text_view;
                TextView textView1 = (TextView)ViewBindings.findChildViewById(view, i);
                if (textView1 != null) {
                  i = ViewIds.title_text_view;
                  TextView textView2 = (TextView)ViewBindings.findChildViewById(view, i);
                  if (textView2 != null) {
                    i = ViewIds.view_avatar_edit;
                    View avatarEditView = ViewBindings.findChildViewById(view, i);
                    if (avatarEditView != null) {
                      FrameLayout frameLayout1 = (FrameLayout)avatarEditView;
                      int avatarImageViewId = ViewIds.avatar_image_view;
                      CircularImageView circularImageView = (CircularImageView)ViewBindings.findChildViewById(avatarEditView, avatarImageViewId);
                      // The avatar image sits inside the avatar edit container, so its id is
                      // looked up and reported on its own.
                      if (circularImageView == null) {
                        String resourceName = avatarEditView.getResources().getResourceName(avatarImageViewId);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                      } 
                      AppBarBinding appBarBinding = new AppBarBinding(frameLayout1, frameLayout1, circularImageView, 11);
                      i = ViewIds.view_phone_number;
                      View phoneNumberView = ViewBindings.findChildViewById(view, i);
                      if (phoneNumberView != null) {
                        this.binding = new DrawableButtonScreenBinding(constraintLayout, drawableAlignedButton, textView3, linearLayout, editText, frameLayout, constraintLayout, scrollView, textView1, textView2, appBarBinding, PhoneNumberBinding.bind(phoneNumberView));
                        // Adjust-resize lets the window shrink for the keyboard; the global layout
                        // listener then reacts by scrolling to the bottom.
                        if (getActivity() != null && getActivity().getWindow() != null)
                          getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE); 
                        ((FrameLayout)((AppBarBinding)this.binding.firstRadioButton).containerGroup).setOnClickListener(new ClickDispatcher(this, 16));
                        // The phone input built in onCreate is bound to the phone container and
                        // its binding.
                        this.avatarHelper.bind((FrameLayout)this.binding.divider2, (PhoneNumberBinding)this.binding.secondRadioButton);
                        ((FrameLayout)((AppBarBinding)this.binding.firstRadioButton).innerView).setContentDescription(getString(StringIds.own_profile_edit_profile_photo_content_description));
                        ViewCompat.setAccessibilityHeading(this.binding.footerTextView, true);
                        // Hidden here as well because the layout listener is not added until
                        // onResume.
                        if (this.fromMain)
                          this.binding.subtitleView.setVisibility(View.GONE); 
                        ((EditText)this.binding.secondButton).addTextChangedListener(new AvatarNameWatcher(this));
                        this.binding.footerTextView.setText(this.title);
                        this.binding.titleView.setText(this.description);
                        ((DrawableAlignedButton)this.binding.alignedButton).setText(this.continueText);
                        this.binding.subtitleView.setText(this.skipText);
                        // From here on, onAvatarChanged receives the picker's updates.
                        this.mAvatarPresenter.addListener(this);
                        ((EditText)this.binding.secondButton).setHint(this.nameHint);
                        ((DrawableAlignedButton)this.binding.alignedButton).setOnClickListener(new ClickHandler(this, 0));
                        ViewUtilsKt.setButtonClickAction(this.binding.subtitleView, new KotlinFunctionAdapter(this, 5));
                        return this.binding.getContentLayout();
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
    String resourceName = view.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
  
  @Override
  public final void onDestroy() {
    // Unlike clear in onDestroyView, dispose leaves the composite refusing later additions, which
    // matches the end of the fragment's life.
    this.disposables.dispose();
    super.onDestroy();
  }
  
  @Override
  public final void onDestroyView() {
    // clear cancels work tied to the view but keeps the composite usable if a new view is created.
    this.disposables.clear();
    super.onDestroyView();
    // Nulled after super, so the views are not held past the view's life. binding must not be read
    // until onCreateView runs again.
    this.binding = null;
  }
  
  @Override
  public final void onPause() {
    // The listener is removed on pause and added back on resume, so it is registered at most once
    // and only while resumed.
    super.onPause();
    ((ScrollView)this.binding.footerImageView).getViewTreeObserver().removeOnGlobalLayoutListener(this.mOnGlobalLayoutListener);
  }
  
  @Override
  public final void onResume() {
    super.onResume();
    String str = this.pageViewName;
    // Logged on every resume, not just the first, whenever a page-view name was picked.
    if (str != null)
      this.mAnalyticsEngine.notifyEvent(str, null); 
    ((ScrollView)this.binding.footerImageView).getViewTreeObserver().addOnGlobalLayoutListener(this.mOnGlobalLayoutListener);
  }
  
  /**
   * Draws a badge from name; the watcher passes either a leading emoji or the whole trimmed name.
   */
  public final void showLetterAvatar(final String name) {
    // The same text as last time means the badge is already showing, so it is not rebuilt on each
    // keystroke. For example, typing after a leading emoji keeps passing the same emoji.
    if (Objects.equals(this.currentName, name))
      return; 
    this.currentName = name;
    ((CircularImageView)((AppBarBinding)this.binding.firstRadioButton).extra).setVisibility(View.VISIBLE);
    ((CircularImageView)((AppBarBinding)this.binding.firstRadioButton).extra).setImageDrawable(AvatarBadgeKt.createBadge(getContext(), (int)getContext().getResources().getDimension(AppDimenIds.avatar_circle_letter_image_size), (int)getContext().getResources().getDimension(AppDimenIds.avatar_circle_letter_image_size), (int)getResources().getDimension(AppDimenIds.text_headline_large), 2, ColorIds.letterAvatarBackground, ColorIds.letterAvatarText, ColorIds.letterAvatarBorder, name, false));
  }
  
  /**
   * Implemented by the host activity to receive the skip action and a finished registration.
   */
  public static interface ProfileCreateListener {
    void onSkip();
    
    void onProfileRegister(String name, Phonenumber.PhoneNumber phoneNumber, Avatar avatar);
  }
}
