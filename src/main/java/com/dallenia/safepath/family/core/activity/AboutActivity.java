package com.dallenia.safepath.family.core.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dallenia.safepath.family.core.data.model.LegalDocument;
import com.dallenia.safepath.family.core.data.model.LegalDocumentType;
import com.dallenia.safepath.family.core.data.service.AppSettings;
import com.dallenia.safepath.family.core.data.service.LegalDocumentService;
import com.dallenia.safepath.family.core.data.service.LocalizationServiceImpl;
import com.dallenia.safepath.family.core.data.service.ServiceMarker;

import app.analytics.user.UploadListenerHub;

import app.ui.binding2.TextRowsBinding;

import app.callback.FilterPredicate;
import app.callback.UiResultConsumer;

import app.feedback.callbacks.ViewClickDispatcher;

import app.common2.ToolbarHelper;

import androidx.core.view.ViewCompat;

import app.device.AppUtils;
import app.device.SchedulerProvider;

import app.di.ActivityComponentImpl;
import app.di.AppComponent;

import app.dispatch.DispatchingCallback;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;

import io.reactivex.rxjava3.core.Single;

import app.resources4.LayoutIds;
import app.resources4.StringIds;
import app.resources4.ViewIds;

import textutil.ActivityUtils;

import app.binding.StatusToolbarBinding;

import presentation.BaseActivity;

import androidx.viewbinding.ViewBindings;

public class AboutActivity extends BaseActivity {

    public static final int NO_REQUEST_CODE = 0;

    public TextRowsBinding binding;

    /**
     * Cleared in onStop so it can be reused after the next onStart, and disposed for good in
     * onDestroy.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    public AppSettings settingsService;

    public ServiceMarker localization;

    public LegalDocumentService dataService;

    public UploadListenerHub analytics;

    public SchedulerProvider schedulers;

    /**
     * The observer of the latest load, kept so onStop can tell whether that load has not yet
     * finished.
     */
    private ConsumerSingleObserver legalDocumentsObserver;

    /**
     * Set in onStop when a load was cut off, and reset in onStart when the load is restarted.
     */
    private boolean legalDocumentsCancelled;

    @Override
    public final void afterContentViewSet() {
        ToolbarHelper toolbarHelper = ToolbarHelper.forActivity(this);
        toolbarHelper.homeAsUpEnabled = true;
        toolbarHelper.applyToolbar();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Service fields are assigned before super.onCreate, so any base-class code run from there
        // sees them set. The casts to ActivityComponentImpl and AppSettings throw
        // ClassCastException for any other implementation.
        ActivityComponentImpl component = (ActivityComponentImpl) activityComponent();
        baseService = component.appComponent.baseService();
        baseAnalytics = component.appComponent.analytics();
        settingsService = (AppSettings) component.appComponent.appSettingsProvider.get();
        localization = AppComponent.provideLocalizationService(component.appComponent);
        dataService = component.appComponent.legalDocumentService();
        analytics = component.appComponent.analytics();
        schedulers = component.appComponent.schedulerProvider.get();
        super.onCreate(savedInstanceState);
        // Inflated without a parent; the root becomes the content view only after every view check
        // passes.
        View root = getLayoutInflater().inflate(LayoutIds.activity_about, null, false);
        int id;
        // each required view is looked up in turn; the first missing one ends the block
        bind:
        {
            id = ViewIds.about_activity_title;
            TextView titleView = (TextView) ViewBindings.findChildViewById(root, id);
            // Each break leaves id pointing at the missing view, which the exception after the
            // block names by resource name.
            if (titleView == null) break bind;
            id = ViewIds.about_scrollview;
            if ((ScrollView) ViewBindings.findChildViewById(root, id) == null) break bind;
            id = ViewIds.account_change_password_image_view;
            if ((ImageView) ViewBindings.findChildViewById(root, id) == null) break bind;
            id = ViewIds.copyright_text_view;
            TextView copyrightView = (TextView) ViewBindings.findChildViewById(root, id);
            if (copyrightView == null) break bind;
            id = ViewIds.firstLine;
            if (ViewBindings.findChildViewById(root, id) == null) break bind;
            id = ViewIds.libraries_constraint_layout;
            ConstraintLayout librariesLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
            if (librariesLayout == null) break bind;
            id = ViewIds.libraries_image_view;
            if ((ImageView) ViewBindings.findChildViewById(root, id) == null) break bind;
            id = ViewIds.libraries_text_view;
            if ((TextView) ViewBindings.findChildViewById(root, id) == null) break bind;
            id = ViewIds.logo;
            if ((ImageView) ViewBindings.findChildViewById(root, id) == null) break bind;
            id = ViewIds.logo_container;
            if ((LinearLayout) ViewBindings.findChildViewById(root, id) == null) break bind;
            id = ViewIds.privacy_policy_constraint_layout;
            ConstraintLayout privacyLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
            if (privacyLayout == null) break bind;
            id = ViewIds.privacy_policy_text_view;
            if ((TextView) ViewBindings.findChildViewById(root, id) == null) break bind;
            id = ViewIds.secondLine;
            if (ViewBindings.findChildViewById(root, id) == null) break bind;
            id = ViewIds.signature_text_view;
            TextView signatureView = (TextView) ViewBindings.findChildViewById(root, id);
            if (signatureView == null) break bind;
            id = ViewIds.smsi_logo;
            if ((ImageView) ViewBindings.findChildViewById(root, id) == null) break bind;
            id = ViewIds.terms_and_conditions_image_view;
            if ((ImageView) ViewBindings.findChildViewById(root, id) == null) break bind;
            id = ViewIds.terms_and_conditions_text_view;
            if ((TextView) ViewBindings.findChildViewById(root, id) == null) break bind;
            id = ViewIds.terms_condition_constraint_layout;
            ConstraintLayout termsLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
            if (termsLayout == null) break bind;
            id = ViewIds.toolbar;
            View toolbarView = ViewBindings.findChildViewById(root, id);
            if (toolbarView == null) break bind;
            StatusToolbarBinding.bindToolbarView(toolbarView);
            id = ViewIds.version_text_view;
            TextView versionView = (TextView) ViewBindings.findChildViewById(root, id);
            if (versionView == null) break bind;

            // The layout's root must be a ConstraintLayout, or this cast throws.
            ConstraintLayout rootLayout = (ConstraintLayout) root;
            binding = new TextRowsBinding(rootLayout, titleView, copyrightView, librariesLayout,
                    privacyLayout, signatureView, termsLayout, versionView);
            setContentView(rootLayout);
            ViewCompat.setAccessibilityHeading(binding.thridText, true);
            final String version = AppUtils.getVersionDetailed(this);
            final String build = AppUtils.readVersionProperty(this, "VERSION_BUILD");
            // The version text combines the detailed version name with the VERSION_BUILD property
            // through the about_version string.
            final String versionString = getString(StringIds.about_version, version, build);
            binding.fourthText.setText(versionString);
            // Read once from the device calendar when the screen is created.
            final int year = Calendar.getInstance().get(Calendar.YEAR);
            // SPANNABLE is needed because styleLinks below casts getText() to Spannable; with a
            // plain buffer that cast would fail.
            binding.secondText.setText(getString(StringIds.about_activity_copyright_description, year), TextView.BufferType.SPANNABLE);
            // The cast requires LocalizationServiceImpl. When the page_patents_url key is absent,
            // an empty string goes into the signature text.
            Map<String, String> localizations = ((LocalizationServiceImpl) localization).loadLocalizations();
            ActivityUtils.applyLinkedText(
                    binding.thirdText,
                    getString(
                            StringIds.about_activity_signature,
                            localizations.containsKey("page_patents_url") ? localizations.get("page_patents_url") : ""
                            )
            );
            ActivityUtils.styleLinks((Spannable) binding.secondText.getText());

            // Clicks on the first row go through a dispatcher that receives this activity and the
            // code 10.
            binding.firstRow.setOnClickListener(new ViewClickDispatcher(this,10));
            loadLegalDocuments();
            // Returns so that only a failed view check reaches the exception below.
            return;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    private void loadLegalDocuments() {
        // The work is subscribed on the background scheduler and results are observed on the main
        // one, so the consumers can touch views.
        Single legalDocuments = dataService.getLegalDocuments()
                .subscribeOn(schedulers.background())
                .observeOn(schedulers.main());
        // The first consumer handles a successful result and the second handles errors, in
        // ConsumerSingleObserver's argument order.
        ConsumerSingleObserver observer = new ConsumerSingleObserver<>(
                new DispatchingCallback(this, 0),
                new UiResultConsumer(this, 0)
        );
        legalDocuments.subscribe(observer);
        // Added to the composite so that clearing it in onStop or disposing it in onDestroy
        // cancels the load.
        disposables.add(observer);
        legalDocumentsObserver = observer;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Restarts only a load that onStop cut off; one that already delivered its result is not
        // repeated.
        if (legalDocumentsCancelled) {
            legalDocumentsCancelled = false;
            loadLegalDocuments();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        disposables.dispose();
    }

    public final LegalDocument findDocument(List<LegalDocument> legalDocuments, LegalDocumentType type) {
        // Yields the first document in list order that the predicate accepts for this type, or
        // null when none matches.
        return (LegalDocument) legalDocuments.stream().filter(new FilterPredicate(type, 0)).findFirst().orElse(null);
    }

    public final void openUrl(String url) {
        // A null URL and a non-null URL that fails URLUtil.isValidUrl both end in the log line
        // below, and nothing is opened.
        if (url != null && URLUtil.isValidUrl(url)) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        } else {
            Timber.e("Url is null!");
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Fires on every resume, so returning to this screen is counted again.
        analytics.trackEvent("AboutPgView", null);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Cancels a pending document load. It is restarted in onStart.
        legalDocumentsCancelled = legalDocumentsObserver != null && !legalDocumentsObserver.isDisposed();
        // clear, unlike dispose, cancels the subscriptions but lets the composite accept the load
        // restarted in onStart.
        disposables.clear();
    }

}
