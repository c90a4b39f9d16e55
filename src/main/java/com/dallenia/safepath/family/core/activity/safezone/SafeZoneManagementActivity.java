/*
 * Runs a map screen for creating or editing one circular safe zone. onCreate builds the
 * collaborators, binds every view and starts two 250 ms debounced Rx streams: positions are turned
 * into addresses off the main thread, and radius values go to a UI consumer. It then loads the map
 * fragment, whose readiness arrives in onMapReady. The seek bar, camera and text fields feed
 * buildGeofenceFromInput, which validateGeofence checks before the zone is saved or handed back.
 * The locator's geofence is the shared state: it is null for a new zone, and it is changed in
 * place while the user edits an existing one.
 */
package com.dallenia.safepath.family.core.activity.safezone;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dallenia.safepath.family.core.data.model.Geofence;
import com.dallenia.safepath.family.core.data.service.AppSettings;
import com.dallenia.safepath.family.core.helpers.KeyboardChangeObserver;

import analytics.AnalyticsEvent2;
import app.bootstrap.LocationDisclosureDialog;
import app.callback.ErrorLogConsumer;
import app.callback.FilterPredicate;
import app.common2.KeyboardUtilsKt;
import app.common2.KeyboardVisibilityListener;
import app.common2.Marker;
import app.common2.ToolbarHelper;
import app.ui.binding2.DriveSettingsSectionBinding;
import app.ui.binding2.TimeLimitsBinding;
import app.device.DimensionsKt;
import app.device.SchedulerProvider;
import app.di.ActivityComponentImpl;
import app.ui.callbacks.DialogConfigurer;
import format.LengthFormatter;
import app.map.GeodesicUtils;
import app.map.SafeZoneLayer;
import listeners.CameraListener;
import app.location.LocationRepository;
import app.location.LocationStream;
import app.map2.MapController;
import app.map2.LatLng;
import app.map2.LatLngBounds;
import app.map2.MapProvider2;
import app.map2.MapStyle;
import handlers.OwnProfileCheck;
import resources.AttrIds;
import app.resources4.ColorIds;
import app.resources4.DrawableRes;
import app.resources4.LayoutIds;
import app.resources4.MenuResources;
import app.resources4.StringIds;
import app.resources4.StyleResources;
import app.resources4.ViewIds;
import app.safezone.GeofenceNamePredicate;
import app.safezone.SafeZoneDialogFunction;
import app.safezone.SafeZoneButtonClickListener;
import app.safezone.SafeZoneClickListener;
import app.safezone.SafeZoneDialogRunnable;
import app.safezone.SafeZoneEditorActionListener;
import app.safezone.SafeZoneFinishRunnable;
import app.safezone.SafeZoneFocusListener;
import app.safezone.SafeZoneLocationCallback;
import app.safezone.SafeZoneLocationSuccessListener;
import app.safezone.SafeZoneManagementConsumer;
import app.safezone.SafeZoneManagementUiConsumer;
import app.safezone.SafeZoneNameTextWatcher;
import app.safezone.SafeZoneRadiusCallback;
import app.safezone.SafeZoneRadiusSeekBarListener;
import app.checkin.FailureListener;
import app.binding.StatusToolbarBinding;
import app.analytics.user.UploadListenerHub;

import presentation.BaseResumeActivity;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * Acts as the listener for map readiness, style changes and user camera moves, for the location
 * stream and for the locator's location callbacks. The helper classes built with this activity and
 * a kind number call back into its public methods and fields.
 */
public class SafeZoneManagementActivity extends BaseResumeActivity implements MapController.MapReadyListener, LocationStream.LocationSink, SafeZoneLocator.LocationListener, MapController.StyleChangedListener, MapController.UserMoveListener, Marker {
    public static final int DEFAULT_FLAGS4 = 0;
    /** Request code of the location-settings resolution dialog. */
    public static final int REQUEST_CHECK_SETTINGS = 1001;
    /**
     * Holds the geofence being edited (null when a new zone is being created), the last location
     * passed in by the intent, the radius and position subjects, and the location publisher that
     * startLocating and onDestroy start and stop.
     */
    public SafeZoneLocator safeZoneLocator;
    /** The configured radius bounds, read once the locator is injected. */
    public app.safezone.RadiusRange radiusRange;
    /** The same locator, under the name the screen's listeners and callbacks read it by. */
    public SafeZoneLocator locator;
    public LocationDisclosureDialog locationDisclosureDialog;
    /**
     * Assigned once in onCreate after every required view is found; nearly every other method
     * reads views through it.
     */
    public DriveSettingsSectionBinding binding;
    /**
     * Filled in onCreate with three example names and attached to the name field.
     */
    public ArrayAdapter<String> nameSuggestionAdapter;
    public UploadListenerHub analytics;
    public MapProvider2 mapHelper;
    /**
     * Created in onCreate with this activity as its sink; onDestroy disposes its subscription and
     * sets it to null.
     */
    public LocationStream locationStream;
    public LocationRepository locationRepository;
    /**
     * Wraps the map. Its map field is only touched after isMapReady returns true, so calls made
     * before onMapReady do nothing.
     */
    public SafeZoneLayer safeZoneLayer;
    /** The same layer, under the name the screen's click and seek listeners read it by. */
    public SafeZoneLayer mapController;
    /**
     * Every Rx subscription this screen starts is added here: the address and radius streams, the
     * profile check, the save request and the safe-zone overlay. onDestroy disposes them all at
     * once.
     */
    public final io.reactivex.rxjava3.disposables.CompositeDisposable disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Starts false. onBackPressed treats it, or a changed name, as the first condition before it
     * looks at position and radius.
     */
    public boolean hasUnsavedChanges = false;
    /**
     * Shows the clear-address button only while the address field holds text. setAddressText
     * detaches this watcher while it sets text itself and handles the button directly.
     */
    public final TextWatcher addressTextWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            if (((SafeZoneAutoCompleteTextView) binding.addressInput).getText().toString().length() > 0) {
                ((ImageView) binding.clearAddressButton).setVisibility(View.VISIBLE);
            } else {
                ((ImageView) binding.clearAddressButton).setVisibility(View.GONE);
            }
        }

        public void afterTextChanged(Editable editable) {
        }
    };
    /**
     * setCameraListeners attaches this listener to the map's camera move and idle events and
     * removes it again.
     */
    public final CameraListener cameraListener = new CameraListener(this, 29);

    /**
     * The call order matters. The seek bar range is set first, because updateCircleImage computes
     * the circle size from the progress and maximum set here. For radius 200 the seek bar gets max
     * 400 and progress 200. The value also goes into radiusSubject, whose observer only fires
     * after 250 ms without a new value. The circle layout then fades in over 750 ms, or becomes
     * opaque at once when animate is false.
     */
    public static void applyRadius(SafeZoneManagementActivity activity, int radius, boolean animate) {
        activity.setSeekBarRadius(radius);
        activity.setRadiusText(radius);
        activity.safeZoneLocator.radiusSubject.onNext(radius);
        activity.updateCircleImage();
        if (animate) {
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(ObjectAnimator.ofFloat((ConstraintLayout) ((TimeLimitsBinding) activity.binding.circleLayout).leadingItem, "alpha",
                    new float[]{0.0F, 1.0F}));
            animatorSet.setStartDelay(0L);
            animatorSet.setDuration(750L).start();
        } else {
            ((ConstraintLayout) ((TimeLimitsBinding) activity.binding.circleLayout).leadingItem).setAlpha(1.0F);
        }
    }

    /**
     * Chooses the title and the menu by whether the locator has a geofence. An existing zone gets
     * the delete menu and a new zone gets the manager menu, which holds the save item that
     * onOptionsItemSelected handles.
     */
    @Override
    public final void afterContentViewSet() {
        ToolbarHelper toolbarHelper = ToolbarHelper.forActivity(this);
        toolbarHelper.setTitleRes(safeZoneLocator.hasGeofence() ? StringIds.area_management_edit_area_title : StringIds.area_management_new_area_title);
        toolbarHelper.menuRes = safeZoneLocator.hasGeofence() ? MenuResources.menu_activity_safety_area_delete : MenuResources.menu_activity_safety_area_manager;
        toolbarHelper.showHomeAsUp = true;
        toolbarHelper.showBackArrow = true;
        toolbarHelper.apply();
    }

    /**
     * Back button onBackPressed method.
     */
    @Override
    public final void onBackPressed() {
        Geofence geofence = safeZoneLocator.geofence;
        // Ask before leaving when an existing safe zone was renamed, moved or resized.
        boolean showDialog = geofence != null && (hasUnsavedChanges || hasNameChanged(geofence)) &&
                (
                        hasNameChanged(geofence) ||
                        (safeZoneLayer.getCameraTarget() != null &&
                        (Math.abs(safeZoneLayer.getCameraTarget().getLatitude() - geofence.getLocation().getLatitude()) < 0.00001 &&
                        Math.abs(safeZoneLayer.getCameraTarget().getLongitude() - geofence.getLocation().getLongitude()) < 0.00001) == false) ||
                        Math.max(geofence.getRadius().longValue(), 1L) != calculateRadius()
                );
        // The first condition needs an existing geofence and either hasUnsavedChanges or a changed
        // name. After that, a move counts only if the camera target differs from the stored centre
        // by 0.00001 degrees or more in latitude or longitude, roughly one metre. The radius is
        // compared with calculateRadius, the on-screen distance, not with the seek bar, and the
        // stored radius is floored at 1, so a stored 0 compares as 1.
        if (showDialog) {
            showDialog(new SafeZoneDialogFunction(this, 0));
        } else {
            // When nothing counts as changed, the normal back handling closes the screen without
            // asking.
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // All collaborators come from the activity component. safeZoneLayer and safeZoneLocator
        // share the same scheduler provider, settings and repository instances, while analytics,
        // mapHelper and the location repository are each fetched again from their providers.
        ActivityComponentImpl activity_safezone_management = (ActivityComponentImpl) getFaqNavigator();
        notificationHelper = activity_safezone_management.appComponent.getNotificationHelper();
        this.analyticsEventLogger = activity_safezone_management.appComponent.provideAnalytics();
        analytics = activity_safezone_management.appComponent.provideAnalytics();
        mapHelper = activity_safezone_management.appComponent.mapHelperProvider.get();
        locationStream = new LocationStream(activity_safezone_management.appComponent.locationSourceProvider.get(), activity_safezone_management.appComponent.schedulerProvider.get());
        locationRepository = activity_safezone_management.appComponent.locationRepositoryProvider.get();
        androidx.appcompat.app.AppCompatActivity activityRef = activity_safezone_management.activity;
        com.bumptech.glide.RequestManager provideGlideManager = activity_safezone_management.provideGlideManager();
        SchedulerProvider schedulerProvider = activity_safezone_management.appComponent.schedulerProvider.get();
        MapProvider2 mapProvider = activity_safezone_management.appComponent.mapHelperProvider.get();
        AppSettings appSettings = (AppSettings) activity_safezone_management.appComponent.appSettingsProvider.get();
        LocationRepository repository = activity_safezone_management.appComponent.locationRepositoryProvider.get();
        safeZoneLayer = new SafeZoneLayer(activityRef, provideGlideManager, schedulerProvider, mapProvider, appSettings, repository);
        // The alias fields point at the same objects, so an assignment to either name is seen
        // through the other.
        mapController = safeZoneLayer;
        safeZoneLocator = new SafeZoneLocator(appSettings, activity_safezone_management.appComponent.geofenceServiceProvider.get(), repository, activity_safezone_management.appComponent.appPermissionsProvider.get(), activity_safezone_management.rxPermissionsProvider, activity_safezone_management.appComponent.geocoderProvider.get(), schedulerProvider, activityRef, activity_safezone_management.appComponent.profileServiceProvider.get());
        locator = safeZoneLocator;
        // The locator reports location fixes and settings changes back to this screen.
        safeZoneLocator.listener = this;
        // The first value is the minimum radius and the second the maximum, the same pair
        // validateGeofence enforces.
        radiusRange = new app.safezone.RadiusRange(safeZoneLocator.getGeofenceRadius(), safeZoneLocator.getGeofenceLimit());
        locationDisclosureDialog = activity_safezone_management.dialogProvider.get();
        super.onCreate(bundle);
        // An EXTRA_SAFEZONE_ID puts the screen in edit mode by loading that geofence from the
        // repository. Without it the locator's geofence stays null and a new zone is created.
        // EXTRA_LOCATION is stored as a raw coordinate array on the locator.
        String stringExtra = getIntent().getStringExtra("EXTRA_SAFEZONE_ID");
        double[] doubleArrayExtra = getIntent().getDoubleArrayExtra("EXTRA_LOCATION");
        if (stringExtra != null) {
            SafeZoneLocator locator = safeZoneLocator;
            locator.geofence = locator.geofenceRepository.getGeofence(stringExtra);
        }
        if (doubleArrayExtra != null) {
            safeZoneLocator.lastLatLng = doubleArrayExtra;
        }

        // Look up every view of the layout; a missing one fails with its resource name.
        View view = getLayoutInflater().inflate(LayoutIds.activity_safezone_management, null, false);
        View missingViewRoot = view;
        int missingViewId;
        DriveSettingsSectionBinding inflatedBinding = null;
        // Each lookup sets missingViewId before it searches. A failed lookup breaks out with the
        // id and the root it searched under still set, and inflatedBinding stays null.
        bind:
        {
            missingViewId = ViewIds.area_management_address_text_view;
            SafeZoneAutoCompleteTextView addressInput = (SafeZoneAutoCompleteTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, missingViewId);
            if (addressInput == null) {
                break bind;
            }
            missingViewId = ViewIds.area_management_input_container;
            ConstraintLayout inputContainer = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, missingViewId);
            if (inputContainer == null) {
                break bind;
            }
            missingViewId = ViewIds.area_management_locate_button;
            ImageView locateButton = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, missingViewId);
            if (locateButton == null) {
                break bind;
            }
            missingViewId = ViewIds.area_management_map_container;
            ConstraintLayout mapContainerLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, missingViewId);
            if (mapContainerLayout == null) {
                break bind;
            }
            missingViewId = ViewIds.area_management_name_text_view;
            SafeZoneAutoCompleteTextView nameInput = (SafeZoneAutoCompleteTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, missingViewId);
            if (nameInput == null) {
                break bind;
            }
            missingViewId = ViewIds.circleLayout;
            View circleView = androidx.viewbinding.ViewBindings.findChildViewById(view, missingViewId);
            if (circleView == null) {
                break bind;
            }
            // The next lookups search inside the circle layout, so the error root switches to it
            // until the nested binding is built.
            missingViewRoot = circleView;
            missingViewId = ViewIds.area_management_circle_area_size_text_view;
            TextView sizeText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(circleView, missingViewId);
            if (sizeText == null) {
                break bind;
            }
            ConstraintLayout circleRoot = (ConstraintLayout) circleView;
            missingViewId = ViewIds.area_management_circle_image_view;
            ImageView circleImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(circleView, missingViewId);
            if (circleImage == null) {
                break bind;
            }
            missingViewId = ViewIds.area_management_circle_seek_bar;
            SeekBar seekBar = (SeekBar) androidx.viewbinding.ViewBindings.findChildViewById(circleView, missingViewId);
            if (seekBar == null) {
                break bind;
            }
            missingViewId = ViewIds.area_management_warning_arrow;
            ImageView warningArrow = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(circleView, missingViewId);
            if (warningArrow == null) {
                break bind;
            }
            missingViewId = ViewIds.area_management_warning_text_view;
            TextView warningText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(circleView, missingViewId);
            if (warningText == null) {
                break bind;
            }
            missingViewId = ViewIds.guideline;
            Guideline guideline = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(circleView, missingViewId);
            if (guideline == null) {
                break bind;
            }
            // circleRoot fills two slots. Elsewhere the code fades leadingItem, reads the SeekBar
            // as middleItem, draws into contentView and writes the size text to titleView.
            TimeLimitsBinding circleBinding = new TimeLimitsBinding(circleRoot, sizeText, circleRoot, circleImage, seekBar,
                    warningArrow, warningText, guideline);
            // Back to the top-level layout for the remaining views.
            missingViewRoot = view;
            missingViewId = ViewIds.clearAddressImageView;
            ImageView clearAddressButton = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, missingViewId);
            if (clearAddressButton == null) {
                break bind;
            }
            missingViewId = ViewIds.clearNameImageView;
            ImageView clearNameButton = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, missingViewId);
            if (clearNameButton == null) {
                break bind;
            }
            missingViewId = ViewIds.map;
            FrameLayout mapFrame = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, missingViewId);
            if (mapFrame == null) {
                break bind;
            }
            missingViewId = ViewIds.map_style_image_view;
            ImageView mapStyleButton = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, missingViewId);
            if (mapStyleButton == null) {
                break bind;
            }
            missingViewId = ViewIds.safe_zone_save_area_button;
            Button saveButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, missingViewId);
            if (saveButton == null) {
                break bind;
            }
            missingViewId = ViewIds.toolbar;
            View toolbarView = androidx.viewbinding.ViewBindings.findChildViewById(view, missingViewId);
            if (toolbarView == null) {
                break bind;
            }
            Toolbar toolbar = (Toolbar) toolbarView;
            StatusToolbarBinding toolbarBinding = new StatusToolbarBinding(toolbar, toolbar, 10);
            inflatedBinding = new DriveSettingsSectionBinding((ConstraintLayout) view, addressInput, inputContainer,
                    locateButton, mapContainerLayout, nameInput, circleBinding, clearAddressButton, clearNameButton,
                    mapFrame, mapStyleButton, saveButton, toolbarBinding);
        }
        // A null binding means some lookup broke out, and the exception names that view's
        // resource.
        if (inflatedBinding == null) {
            String resourceName = missingViewRoot.getResources().getResourceName(missingViewId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        this.binding = inflatedBinding;
        setContentView(this.binding.getRootLayout());
        // The overlay becomes visible in onUserMove when the user moves the map, and startLocating
        // hides it again.
        this.binding.overlayView.setOnClickListener(new SafeZoneButtonClickListener(this, 0));
        ((ImageView) this.binding.mapStyleButton).setOnClickListener(new SafeZoneClickListener(this, 0));
        this.locationStream.sink = this;

        io.reactivex.rxjava3.disposables.CompositeDisposable compositeDisposable = this.disposables;
        SafeZoneLocator safeZoneLocator = this.safeZoneLocator;
        io.reactivex.rxjava3.core.Observable positions = safeZoneLocator.geofenceSubject;
        TimeUnit unit = TimeUnit.MILLISECONDS;
        // The debounce means only the last position after 250 ms of quiet is reverse-geocoded. For
        // example, a drag that emits every 100 ms triggers one lookup, 250 ms after it stops.
        io.reactivex.rxjava3.core.Observable debouncedPositions = positions.debounce(250L, unit);
        io.reactivex.rxjava3.functions.Function<LatLng, android.location.Address> addressLookup = position -> safeZoneLocator.settings.getAddress(position.getLatitude(), position.getLongitude());
        // The address lookup runs on the IO scheduler and its result is delivered on the main
        // thread. Results go to the UI consumer of kind 0 and errors to the consumer of kind 0.
        io.reactivex.rxjava3.core.Observable addresses = new io.reactivex.rxjava3.internal.operators.observable.ObservableMap<>(debouncedPositions, addressLookup).subscribeOn(safeZoneLocator.schedulers.ioScheduler())
                .observeOn(safeZoneLocator.schedulers.mainThreadScheduler());
        io.reactivex.rxjava3.internal.observers.LambdaObserver addressObserver = new io.reactivex.rxjava3.internal.observers.LambdaObserver<>(new SafeZoneManagementUiConsumer(this, 0), new SafeZoneManagementConsumer(this, 0), io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION, io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer());
        addresses.subscribe(addressObserver);
        // Adding the observer to the composite lets onDestroy cancel a lookup that is still
        // running.
        compositeDisposable.add(addressObserver);

        io.reactivex.rxjava3.disposables.CompositeDisposable compositeDisposable2 = this.disposables;
        SafeZoneLocator safeZoneLocator2 = this.safeZoneLocator;
        // Each radius set through applyRadius ends up here 250 ms after the last change. Errors
        // are only logged and do not end the screen.
        io.reactivex.rxjava3.core.Observable radii = safeZoneLocator2.radiusSubject.debounce(250L, TimeUnit.MILLISECONDS).subscribeOn(safeZoneLocator2.schedulers.ioScheduler())
                .observeOn(safeZoneLocator2.schedulers.mainThreadScheduler());
        ErrorLogConsumer errorLogConsumer = ErrorLogConsumer.instance;
        io.reactivex.rxjava3.internal.observers.LambdaObserver radiusObserver = new io.reactivex.rxjava3.internal.observers.LambdaObserver<>(new SafeZoneManagementUiConsumer(this, 1), errorLogConsumer, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION, io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer());
        radii.subscribe(radiusObserver);
        compositeDisposable2.add(radiusObserver);

        ((ConstraintLayout) ((TimeLimitsBinding) binding.circleLayout).leadingItem).setAlpha(0.0F);
        // The map fragment replaces whatever is in the map container. loadMapFragment, with this
        // activity as listener, leads to onMapReady, and until then every map-dependent call is
        // skipped. The circle layout was made transparent just above and stays so until
        // applyRadius sets its alpha.
        Fragment newMapFragment = mapHelper.newSupportMapFragment(true, false);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.replace(ViewIds.map, newMapFragment, null);
        transaction.commit();
        mapHelper.loadMapFragment(this, newMapFragment);
        // Each suggestion row uses the cell layout, and its text goes into the named text view
        // inside it.
        nameSuggestionAdapter = new ArrayAdapter<String>(this, LayoutIds.cell_safezone_name_suggestion, ViewIds.cell_safezone_name_text_view);
        ((SeekBar) ((TimeLimitsBinding) binding.circleLayout).middleItem).setOnSeekBarChangeListener(new SafeZoneRadiusSeekBarListener(this));
        nameSuggestionAdapter.add(getString(StringIds.safezone_management_safezone_name_example1));
        nameSuggestionAdapter.add(getString(StringIds.safezone_management_safezone_name_example2));
        nameSuggestionAdapter.add(getString(StringIds.safezone_management_safezone_name_example3));
        ((SafeZoneAutoCompleteTextView) this.binding.nameInput).setAdapter(nameSuggestionAdapter);
        ((SafeZoneAutoCompleteTextView) this.binding.nameInput).setThreshold(0);
        ((SafeZoneAutoCompleteTextView) this.binding.nameInput).addTextChangedListener(new SafeZoneNameTextWatcher(this));
        ((SafeZoneAutoCompleteTextView) this.binding.nameInput).setOnClickListener(new SafeZoneButtonClickListener(this, 3));
        ((SafeZoneAutoCompleteTextView) this.binding.nameInput).setOnFocusChangeListener(new SafeZoneFocusListener(this));
        ((SafeZoneAutoCompleteTextView) this.binding.addressInput).setThreshold(0);
        ((SafeZoneAutoCompleteTextView) this.binding.addressInput).addTextChangedListener(this.addressTextWatcher);
        ((SafeZoneAutoCompleteTextView) this.binding.addressInput).setOnEditorActionListener(new SafeZoneEditorActionListener(this));
        // The address starts empty with its clear button hidden. In edit mode the name field is
        // then prefilled from the stored geofence.
        setAddressText(null);
        if (this.safeZoneLocator.hasGeofence()) {
            ((SafeZoneAutoCompleteTextView) this.binding.nameInput).setText(this.safeZoneLocator.geofence.getName());
        }
        ((ImageView) this.binding.clearNameButton).setOnClickListener(new SafeZoneButtonClickListener(this, 1));
        ((ImageView) this.binding.clearAddressButton).setOnClickListener(new SafeZoneClickListener(this, 1));
        // Only an existing zone shows the save button, wired to the listener of kind 2. A new zone
        // is saved through the menu's save item instead.
        if (this.safeZoneLocator.hasGeofence()) {
            ((Button) this.binding.saveButton).setVisibility(View.VISIBLE);
            ((Button) this.binding.saveButton).setOnClickListener(new SafeZoneButtonClickListener(this, 2));
        } else {
            ((Button) this.binding.saveButton).setVisibility(View.GONE);
        }

        final DriveSettingsSectionBinding addKeyboardChangeListener = this.binding;
        Window window = getWindow();
        if (window != null) {
            // 240 is the soft-input adjust mask, 0xF0, and 48 is SOFT_INPUT_ADJUST_NOTHING, 0x30.
            // Only that mode passes the test, because the resize and pan modes, 0x10 and 0x20,
            // leave a bit unset.
            boolean isAdjustNothing = (window.getAttributes().softInputMode & 240 & 48) == 48;
            if (isAdjustNothing) {
                timber.log.Timber.e("windowSoftInputMode can't be SOFT_INPUT_ADJUST_NOTHING");
                // Returning here skips only the keyboard listener, since it is the last step of
                // onCreate.
                return;
            }
            // The global layout listener watches the root view for keyboard changes. It is also
            // handed, with the binding, to a lifecycle observer registered on this activity.
            final KeyboardVisibilityListener onGlobalLayoutListener = new KeyboardVisibilityListener(addKeyboardChangeListener, this);
            addKeyboardChangeListener.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
            getLifecycle().addObserver(new KeyboardChangeObserver<>(addKeyboardChangeListener, onGlobalLayoutListener));
        }
    }

    /**
     * Only one of the two menus is inflated, so each item may be missing. Each item that is found
     * gets a spoken description.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        boolean onCreateOptionsMenu = super.onCreateOptionsMenu(menu);
        MenuItem findItem = menu.findItem(ViewIds.menu_delete_safety_area);
        MenuItem findItem2 = menu.findItem(ViewIds.menu_save_new_safety_area);
        if (findItem2 != null) {
            androidx.core.view.MenuItemCompat.setContentDescription(findItem2, getString(StringIds.area_management_next_button));
        }
        if (findItem != null) {
            androidx.core.view.MenuItemCompat.setContentDescription(findItem, getString(StringIds.area_management_delete_button));
        }
        return onCreateOptionsMenu;
    }

    /**
     * Stops the locator's location updates, disposes the location stream's subscription and clears
     * it, then disposes every stored subscription. This also cancels a save that is still running.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        SafeZoneLocator safeZoneLocator = this.safeZoneLocator;
        safeZoneLocator.locationPublisher.stopLocationUpdates(safeZoneLocator.locationUpdates);
        LocationStream locationStream = this.locationStream;
        io.reactivex.rxjava3.internal.observers.LambdaObserver subscription = locationStream.subscription;
        if (subscription != null) {
            io.reactivex.rxjava3.internal.disposables.DisposableHelper.dispose(subscription);
        }
        locationStream.subscription = null;
        disposables.dispose();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // The menu's save path checks the built geofence and goes straight to navigateBack. Unlike
        // saveSafeZone, it does not call fetchGeofence and does not restore an edited zone when
        // validation fails.
        if (menuItem.getItemId() == ViewIds.menu_save_new_safety_area) {
            Geofence canonicalize = buildGeofenceFromInput();
            if (validateGeofence(canonicalize)) {
                navigateBack(canonicalize);
            }
        } else if (menuItem.getItemId() == ViewIds.menu_delete_safety_area) {
            Geofence geofence = safeZoneLocator.geofence;
            // Deletion goes through a dialog of kind 5 that is given the current geofence.
            showDialog(new DialogConfigurer(this, geofence, 5));
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Camera listeners are detached and the keyboard hidden only when the activity is really
        // closing, not on every pause.
        if (isFinishing()) {
            setCameraListeners(false);
            KeyboardUtilsKt.hideKeyboard(this);
        }
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        // In edit mode the whole delete title is coloured with the delete colour through a span
        // covering every character.
        if (safeZoneLocator.hasGeofence()) {
            MenuItem findItem = menu.findItem(ViewIds.menu_delete_safety_area);
            if (findItem != null) {
                SpannableString spannableString = new SpannableString(findItem.getTitle());
                spannableString.setSpan(new ForegroundColorSpan(getColor(ColorIds.DELETE)), 0, spannableString.length(), 0);
                findItem.setTitle(spannableString);
            }
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A page-view event is sent on every resume, named by whether an existing zone is being
        // edited.
        if (safeZoneLocator.hasGeofence()) {
            analytics.notifyEvent("SafezoneEditPgView", null);
        } else {
            analytics.notifyEvent("SafezoneCreatePgView", null);
        }
    }

    public final String getTitleText() {
        return safeZoneLocator.hasGeofence() ? getString(StringIds.area_management_edit_area_title) : getString(StringIds.area_management_new_area_title);
    }

    /**
     * Sets the listener again before it starts updates, so fixes and settings results reach this
     * screen. Then it hides the overlay that onUserMove showed.
     */
    public final void startLocating() {
        SafeZoneLocator safeZoneLocator = this.safeZoneLocator;
        safeZoneLocator.listener = this;
        safeZoneLocator.locationPublisher.startLocationUpdates(safeZoneLocator.createLocationRequest(), safeZoneLocator.locationUpdates);
        ((View) binding.overlayView).setVisibility(View.GONE);
    }

    public final void navigateBack(Geofence geofence) {
        // Unless the screen was opened with EXTRA_FROM_MAIN set to true, the zone is passed on to
        // the family-members screen. If the extra is absent it counts as false. This screen
        // finishes in both cases.
        if (!getIntent().getBooleanExtra("EXTRA_FROM_MAIN", false)) {
            Intent intent = new Intent(this, SafeZonesFamilyMembersActivity.class);
            intent.putExtra("EXTRA_SAFEZONE", geofence);
            startActivity(intent);
            finish();
            return;
        }
        finish();
    }

    /**
     * The watcher is removed around setText, so setting text from code does not run its length
     * check. The clear button is then set directly from the new value.
     */
    public final void setAddressText(String str) {
        ((SafeZoneAutoCompleteTextView) binding.addressInput).removeTextChangedListener(this.addressTextWatcher);
        ((SafeZoneAutoCompleteTextView) binding.addressInput).setText(str);
        if (str == null || str.isEmpty()) {
            ((ImageView) binding.clearAddressButton).setVisibility(View.GONE);
        } else {
            ((ImageView) binding.clearAddressButton).setVisibility(View.VISIBLE);
            // In edit mode only the first non-empty address is kept as pendingAddress; later calls
            // leave it unchanged.
            if (safeZoneLocator.hasGeofence()) {
                SafeZoneLocator safeZoneLocator = this.safeZoneLocator;
                if (safeZoneLocator.pendingAddress == null) {
                    safeZoneLocator.pendingAddress = str;
                }
            }
        }
        ((SafeZoneAutoCompleteTextView) binding.addressInput).addTextChangedListener(this.addressTextWatcher);
    }

    /**
     * Does nothing before the map is ready. true attaches the shared camera listener to both move
     * and idle events, and false removes both.
     */
    public final void setCameraListeners(boolean z) {
        if (z) {
            SafeZoneLayer mapLayer = this.safeZoneLayer;
            CameraListener listener = this.cameraListener;
            if (mapLayer.isMapReady()) {
                mapLayer.map.setOnCameraMoveListener(listener);
                mapLayer.map.setOnCameraIdleListener(listener);
            }
        } else {
            SafeZoneLayer mapLayer = this.safeZoneLayer;
            if (mapLayer.isMapReady()) {
                mapLayer.map.setOnCameraMoveListener(null);
                mapLayer.map.setOnCameraIdleListener(null);
            }
        }
    }

    public final void updateCircleImage() {
        TypedValue typedValue = new TypedValue();

        // Fill and stroke colours come from theme attributes, so the circle follows the current
        // theme.
        getTheme().resolveAttribute(AttrIds.safeZoneFillColor, typedValue, true);
        TypedValue typedValue2 = new TypedValue();

        getTheme().resolveAttribute(AttrIds.safeZoneStrokeColor, typedValue2, true);

        // The radius in pixels is progress times half the map width, divided by max. Because
        // setSeekBarRadius sets max to twice the progress, a centred thumb gives a quarter of the
        // map width. For example, width 1080, progress 200 and max 400 give 200 × 540 / 400 = 270
        // px. The half width is divided as an int first, and the product is a long.
        int circleRadius = (int) (((long) ((SeekBar) ((TimeLimitsBinding) binding.circleLayout).middleItem).getProgress() * (((FrameLayout) binding.mapFrame).getWidth() / 2)) / (long) ((SeekBar) ((TimeLimitsBinding) binding.circleLayout).middleItem).getMax());
        int fillColorRes = typedValue.resourceId;
        Object lock = androidx.core.content.ContextCompat.class;
        // The bitmap is drawn with a 2 dp stroke and shown in the circle image view.
        Bitmap bitmap = GeodesicUtils.createCircleBitmap(circleRadius, androidx.core.content.ContextCompat.getColor(this, fillColorRes), androidx.core.content.ContextCompat.getColor(this, typedValue2.resourceId), DimensionsKt.dpToPx(this, 2.0f));
        ((ImageView) ((TimeLimitsBinding) binding.circleLayout).contentView).setImageBitmap(bitmap);
    }

    /**
     * Setting max to twice the radius puts the thumb in the middle, so the user can shrink the
     * zone to 0 or grow it to double. Radius 150 gives range 0 to 300 with progress 150.
     */
    public final void setSeekBarRadius(int i) {
        ((SeekBar) ((TimeLimitsBinding) binding.circleLayout).middleItem).setMax(2 * i);
        ((SeekBar) ((TimeLimitsBinding) binding.circleLayout).middleItem).setProgress(i);
    }

    /**
     * The size label shows the radius as formatted by LengthFormatter.
     */
    public final void setRadiusText(int i) {
        ((TextView) ((TimeLimitsBinding) binding.circleLayout).titleView).setText(LengthFormatter.format(this, i));
    }

    @Override
    public final void onStyleChanged(MapStyle style) {
        String str = "Default";
        String str2 = "Satellite";
        AnalyticsEvent2 analyticsEvent = new AnalyticsEvent2(13);
        // The button shows the style the user can switch to. Streets shows the satellite icon and
        // logs Type "Default"; any other style shows the default icon and logs "Satellite". The
        // caption style is changed to match the map behind it.
        if (style == MapStyle.Streets) {
            ((ImageView) binding.mapStyleButton).setImageResource(DrawableRes.ic_map_satellite);
            ((ImageView) binding.mapStyleButton).setContentDescription(getString(StringIds.map_satellite));
            androidx.core.widget.TextViewCompat.setTextAppearance((TextView) ((TimeLimitsBinding) binding.circleLayout).titleView, StyleResources.SafePath_Text_Caption_ColorC);
            analyticsEvent.put("Type", str);
        } else {
            ((ImageView) binding.mapStyleButton).setImageResource(DrawableRes.ic_map_default);
            ((ImageView) binding.mapStyleButton).setContentDescription(getString(StringIds.map_default));
            androidx.core.widget.TextViewCompat.setTextAppearance((TextView) ((TimeLimitsBinding) binding.circleLayout).titleView, StyleResources.SafePath_Text_Caption_ColorH);
            analyticsEvent.put("Type", str2);
        }
        analytics.notifySuccess("MapChangeSuccess", analyticsEvent);
        ((ImageView) binding.mapStyleButton).setEnabled(true);
    }

    public final void loadSafeZones() {
        SafeZoneLocator safeZoneLocator = this.safeZoneLocator;
        // A one-time current-location request on the locator's request settings. Success goes to
        // the listener of kind 1 and failure to the listener of kind 2.
        safeZoneLocator.locationPublisher.requestCurrentLocation(safeZoneLocator.createLocationRequest()).addOnSuccessListener(new SafeZoneLocationSuccessListener(this, 1)).addOnFailureListener(new FailureListener(this, 2));
    }

    public final void subscribeToState() {
        io.reactivex.rxjava3.disposables.CompositeDisposable compositeDisposable = this.disposables;
        SafeZoneLocator safeZoneLocator = this.safeZoneLocator;
        io.reactivex.rxjava3.core.Single state = safeZoneLocator.locationStore.getCurrentProfile();
        OwnProfileCheck stateMapper = OwnProfileCheck.INSTANCE;
        // The profile result is mapped to a Boolean by OwnProfileCheck. Any error becomes false,
        // so the consumer of kind 4 always gets a value.
        io.reactivex.rxjava3.core.Single single = new io.reactivex.rxjava3.internal.operators.single.SingleFlatMap<>(state, stateMapper)
                .onErrorReturnItem(Boolean.FALSE)
                .subscribeOn(safeZoneLocator.schedulers.ioScheduler())
                .observeOn(safeZoneLocator.schedulers.mainThreadScheduler());
        SafeZoneManagementConsumer consumer = new SafeZoneManagementConsumer(this, 4);
        io.reactivex.rxjava3.functions.Consumer<Throwable> onError = io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING;
        io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver observer = new io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver<>(consumer, onError);
        single.subscribe(observer);
        compositeDisposable.add(observer);
    }

    public final void saveSafeZone() {
        // The stored name, radius and centre are saved first, because buildGeofenceFromInput
        // changes the same object in place.
        Geofence stored = safeZoneLocator.geofence;
        String storedName = stored != null ? stored.getName() : null;
        Long storedRadius = stored != null ? stored.getRadius() : null;
        boolean storedHasLocation = stored != null && stored.getLocation() != null;
        double storedLatitude = storedHasLocation ? stored.getLocation().getLatitude() : 0.0;
        double storedLongitude = storedHasLocation ? stored.getLocation().getLongitude() : 0.0;
        Geofence buildGeofenceFromInput = buildGeofenceFromInput();
        if (validateGeofence(buildGeofenceFromInput)) {
            // A valid zone is passed to fetchGeofence. The consumer of kind 1 runs on subscribe,
            // the runnable of kind 0 runs on finish whether it succeeded or failed, and success
            // and error go to their own handlers. The subscription is held so onDestroy can cancel
            // it.
            this.disposables.add(
                    safeZoneLocator.fetchGeofence(buildGeofenceFromInput)
                    .doOnSubscribe(new SafeZoneManagementConsumer(this, 1))
                    .doFinally(new SafeZoneDialogRunnable(this, 0))
                    .subscribe(new SafeZoneFinishRunnable(this, 0),
                                    new SafeZoneManagementUiConsumer(this, 2)));
        } else if (stored != null) {
            // Undoes the edits when validation fails. For example, a stored "Home" with radius
            // 300, submitted with an empty name, gets "Home" and 300 back. Centre and radius are
            // only restored if they were present before.
            stored.setName(storedName);
            if (storedHasLocation) {
                stored.setLatitude(storedLatitude);
                stored.setLongitude(storedLongitude);
            }
            if (storedRadius != null) {
                stored.setRadius(storedRadius);
            }
        }
    }

    /**
     * Runs the checks in order, shows one dialog for the first that fails and returns false. The
     * address comes from the text field, not from the geofence.
     */
    public final boolean validateGeofence(Geofence geofence) {
        int geofenceRadius;
        String address = ((SafeZoneAutoCompleteTextView) binding.addressInput).getText().toString();
        if (address == null || TextUtils.isEmpty(address.trim())) {
            showMessageDialog(getTitleText(), getString(StringIds.area_management_area_address_missing));
            return false;
        } else if (geofence.getName() == null || TextUtils.isEmpty(geofence.getName().trim())) {
            showMessageDialog(getTitleText(), getString(StringIds.area_management_area_name_missing));
            return false;
        } else if (geofence.getName() == null
                || !safeZoneLocator.geofenceRepository.getGeofences().stream().filter(new FilterPredicate(geofence, 4)).noneMatch(new GeofenceNamePredicate(safeZoneLocator, geofence))) {
            showMessageDialog(getString(StringIds.area_management_unique_area_name_error), getString(StringIds.area_management_area_name_not_unique, geofence.getName()));
            return false;
        } else if (!(geofence.getRadius() != null && geofence.getRadius().longValue() >= safeZoneLocator.getGeofenceRadius())) {
            geofenceRadius = safeZoneLocator.getGeofenceRadius();
            String titleText = getTitleText();
            showMessageDialog(titleText, getString(StringIds.area_management_warning_minimum_radius, LengthFormatter.format(this, geofenceRadius)));
            return false;
        } else if (!(geofence.getRadius() != null && geofence.getRadius().longValue() <= safeZoneLocator.getGeofenceLimit())) {
            geofenceRadius = safeZoneLocator.getGeofenceLimit();
            String titleText2 = getTitleText();
            showMessageDialog(titleText2, getString(StringIds.area_management_warning_maximum_radius, LengthFormatter.format(this, geofenceRadius)));
            return false;
        }
        // A safe zone without a location, or whose circle intersects another safe zone, is rejected.
        boolean notOverlapping = false;
        if (geofence.getLocation() != null) {
            notOverlapping = true;
            for (Geofence other : safeZoneLocator.geofenceRepository.getGeofences()) {
                boolean overlaps = false;
                // Zones with a missing centre or radius are skipped and never count as
                // overlapping.
                if (geofence.getLocation() != null && other != null && other.getLocation() != null
                        && other.getRadius() != null && geofence.getRadius() != null) {
                    Location location = new Location("newSafeZone");
                    location.setLatitude(geofence.getLocation().getLatitude());
                    location.setLongitude(geofence.getLocation().getLongitude());
                    Location otherLocation = new Location("safeZone");
                    otherLocation.setLatitude(other.getLocation().getLatitude());
                    otherLocation.setLongitude(other.getLocation().getLongitude());
                    float distanceTo = location.distanceTo(otherLocation);
                    long radius = geofence.getRadius();
                    // distanceTo gives metres, so radii are compared as metres. Circles overlap
                    // when the centres are closer than the sum of the radii. For example, 450 m
                    // apart with radii 200 and 300 overlap, since 450 < 500, while exactly 500 m
                    // apart passes.
                    if (distanceTo < other.getRadius() + radius) {
                        overlaps = true;
                    }
                }
                // The zone being edited is excluded by id, so it never conflicts with its own
                // stored copy.
                if (overlaps && !other.getId().equals(geofence.getId())) {
                    notOverlapping = false;
                    break;
                }
            }
        }
        if (!notOverlapping) {
            showMessageDialog(getTitleText(), getString(StringIds.area_management_cannot_overlap_warning));
            return false;
        }
        return true;
    }

    /**
     * Fits the camera to the circle's bounds with no padding over 300 ms. The callback gets the
     * radius and the flag. If the map isn't ready, nothing moves and the callback never runs.
     */
    public final void animateCameraToRadius(LatLng latLng, int i, boolean z) {
        timber.log.Timber.d("zoom - radius:%d", new Object[]{i});
        SafeZoneRadiusCallback safeZoneRadiusCallback = new SafeZoneRadiusCallback(this, i, z);
        LatLngBounds latLngBounds = GeodesicUtils.circleBounds(latLng, i, mapHelper);
        if (safeZoneLayer.isMapReady()) {
            safeZoneLayer.map.animateCamera(latLngBounds, 0, 300, safeZoneRadiusCallback);
        }
    }

    public final void zoomToCurrentRadius(LatLng latLng) {
        // Uses the default radius from settings, not the seek bar value.
        // (getPort is the setting that reads the configuration's geofenceDefaultRadius.)
        animateCameraToRadius(latLng, safeZoneLocator.locationRepository.getPort(), true);
    }

    /**
     * Attaches the map to the layer before anything else here uses it.
     */
    @Override
    public final void onMapReady(MapController mapController) {
        timber.log.Timber.d("onMapReady", new Object[0]);
        safeZoneLayer.attachMap(mapController);
        // In edit mode the map's bottom padding is the save button's height plus its bottom
        // margin, for example 48 + 16 = 64 px, so the button does not cover the map.
        if (((Button) binding.saveButton).getVisibility() == View.VISIBLE) {
            mapController.setPadding(null, null, null, ((Button) binding.saveButton).getHeight() + ((ViewGroup.MarginLayoutParams) ((Button) binding.saveButton).getLayoutParams()).bottomMargin);
        }
        mapController.addOnUserMoveListener((MapController.UserMoveListener) this);
        mapController.addOnStyleChangedListener((MapController.StyleChangedListener) this);
        ((ImageView) binding.mapStyleButton).setVisibility(View.VISIBLE);
        // Sets the style button and caption the same way onStyleChanged does, but sends no
        // analytics event.
        if (mapController.getStyle() == MapStyle.Streets) {
            ((ImageView) binding.mapStyleButton).setImageResource(DrawableRes.ic_map_satellite);
            ((ImageView) binding.mapStyleButton).setContentDescription(getString(StringIds.map_satellite));
            androidx.core.widget.TextViewCompat.setTextAppearance((TextView) ((TimeLimitsBinding) binding.circleLayout).titleView, StyleResources.SafePath_Text_Caption_ColorC);
        } else {
            ((ImageView) binding.mapStyleButton).setImageResource(DrawableRes.ic_map_default);
            ((ImageView) binding.mapStyleButton).setContentDescription(getString(StringIds.map_default));
            androidx.core.widget.TextViewCompat.setTextAppearance((TextView) ((TimeLimitsBinding) binding.circleLayout).titleView, StyleResources.SafePath_Text_Caption_ColorH);
        }
        io.reactivex.rxjava3.disposables.CompositeDisposable compositeDisposable = disposables;
        SafeZoneLocationCallback safeZoneLocationCallback = new SafeZoneLocationCallback(this);

        List<Geofence> poi = safeZoneLocator.geofenceRepository.getGeofences();
        // The zone being edited is removed from the list, so only the other zones are drawn as
        // existing areas. In new mode the geofence is null and nothing is removed unless the list
        // holds a null.
        poi.remove(safeZoneLocator.geofence);
        safeZoneLayer.showSafeZones(compositeDisposable, poi, safeZoneLocationCallback);

    }

    @Override
    public final void onLocationSettingsChanged(boolean z) {
        // Settings that allow location start live updates; any other result shows the no-location
        // error.
        if (z) {
            startLocating();
        } else {
            showErrorMessage(getString(StringIds.error_no_location));
        }
    }

    /**
     * A failed location-settings check (FailureListener kind 2): a resolvable one opens the system's
     * settings dialog, whose change comes back through onLocationSettingsChanged; any other shows
     * the unknown error.
     */
    public final void resolveApiException(Exception e) {
        if (e instanceof com.google.android.gms.common.api.ResolvableApiException) {
            try {
                ((com.google.android.gms.common.api.ResolvableApiException) e).startResolutionForResult(this, REQUEST_CHECK_SETTINGS);
                // Returning here skips the unknown-error message. A failed resolution intent is
                // logged and then falls through to it.
                return;
            } catch (android.content.IntentSender.SendIntentException sendError) {
                timber.log.Timber.e(sendError);
            }
        }
        showError(api.error.ErrorType.UNKNOWN_ERROR);
    }

    /**
     * The centre comes from the camera target. If the map isn't ready, the location stays at 0, 0.
     * When editing, the locator's existing geofence is changed in place and returned, so its name,
     * position and radius change; saveSafeZone puts them back if validation then fails. A new zone gets a random UUID as
     * its id. The radius is the seek bar progress.
     */
    public final Geofence buildGeofenceFromInput() {
        Location location = new Location("MAP");
        if (safeZoneLayer.isMapReady()) {
            LatLng latLng = safeZoneLayer.getCameraTarget();
            location.setLatitude(latLng.getLatitude());
            location.setLongitude(latLng.getLongitude());
        }

        Geofence geofence = safeZoneLocator.geofence;
        if (geofence == null) {
            geofence = new Geofence();
            geofence.setId(UUID.randomUUID().toString());
        }
        geofence.setName(((SafeZoneAutoCompleteTextView) binding.nameInput).getText().toString());
        geofence.setLatitude(location.getLatitude());
        geofence.setLongitude(location.getLongitude());
        // The seek bar progress becomes the radius directly; it is the same number the size label
        // shows.
        geofence.setRadius((long) ((SeekBar) ((TimeLimitsBinding) binding.circleLayout).middleItem).getProgress());
        return geofence;
    }

    public final int calculateRadius() {
        // The sample point is a quarter of the width right of centre at mid-height, the same
        // distance as the circle image's radius when the thumb is centred. Width 1080 and height
        // 1920 give the point (810, 960).
        PointF pointF = new PointF((((float) ((FrameLayout) binding.mapFrame).getWidth()) * 3.0f) / 4.0f, ((FrameLayout) binding.mapFrame).getHeight() / 2.0f);
        // The layer's distance for that point is rounded and floored at 1, so a zero-size map
        // still gives 1.
        int max = Math.max(Math.round(safeZoneLayer.getCenterDistance(pointF)), 1);
        timber.log.Timber.d("calculateRadius - point: %s | radius: %s", new Object[]{pointF.toString(), max});
        return max;
    }

    public final boolean hasNameChanged(Geofence geofence) {
        // Compares the names exactly, so extra whitespace or a different case counts as a change.
        // The stored name must not be null.
        return !geofence.getName().equals(((SafeZoneAutoCompleteTextView) binding.nameInput).getText().toString());
    }

    @Override
    public final void onUserMove() {
        ((View) binding.overlayView).setVisibility(View.VISIBLE);
    }
}
