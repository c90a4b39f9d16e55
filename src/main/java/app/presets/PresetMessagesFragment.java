/*
 * Screen for managing one device's preset messages. onAttach takes the repository, scheduler and
 * analytics from the fragment component, onCreate reads the device udid from the arguments, and
 * onCreateView binds the views, loads the device's current messages into the list and sets the
 * empty or list state. A watcher on the title field sets hasChanges, which decides whether the
 * save menu item is shown. Patch results come back through PresetPatchHandler into onPatchSuccess,
 * and failures through PresetSaveHandler into handlePatchError; the disposables holding those
 * requests are made per view and disposed when the view is destroyed.
 */
package app.presets;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.family.ui.PresetMessageDiffCallback;
import app.family.ui.PresetMessagesAdapter;

import app.analytics.user.UploadListenerHub;

import app.resources4.ColorIds;
import app.resources4.LayoutIds;
import app.resources4.MenuResources;
import app.resources4.StringIds;
import app.resources4.ViewIds;

import androidx.viewbinding.ViewBindings;

import com.dallenia.safepath.family.core.data.model.PresetMessage;
import com.dallenia.safepath.family.core.data.model.SingleDeviceData;
import com.dallenia.safepath.family.core.data.model.WearableSubDevice;
import com.dallenia.safepath.family.core.data.service.DeviceService;
import com.dallenia.safepath.family.core.exception.RequestErrorException;

import app.common2.ToolbarHelper;

import databinding.FragmentPresetMessagesBinding;

import app.di.FragmentComponentImpl;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import api.error.ApiErrorCode;
import api.error.ErrorMapper;

import listeners.FragmentActionListener;

import timber.log.Timber;

import app.device.SchedulerProvider;

import app.navigator.BaseFragment;

import java.util.List;

public class PresetMessagesFragment extends BaseFragment implements PresetMessagesAdapter.MessageActionListener {
    public PresetMessagesAdapter adapter;
    public UploadListenerHub analytics;
    public FragmentPresetMessagesBinding binding;
    public CompositeDisposable disposables;

    /**
     * Null when the fragment has no arguments; it is the key for every repository lookup on this
     * screen.
     */
    public String deviceUdid;
    /**
     * True while the title field holds text; onPrepareOptionsMenu reads it to show or hide the
     * save item.
     */
    public boolean hasChanges;
    public PresetMessageRepository repository;
    public SchedulerProvider scheduler;
    /**
     * Kept so updateViewState, which runs again after every successful patch, can remove the
     * previous watcher before adding a new one; without that, watchers would stack on the same
     * field.
     */
    private TextWatcher titleWatcher;

    /**
     * Static so the handler objects can call it with the fragment they hold. Loading is stopped
     * first in every case; a non-request error is mapped to an error type and passed to
     * queryWithParams, while a request error shows the limit message only for the maximum-elements
     * code and only while the fragment has a context, and shows nothing for any other code.
     */
    public static void handlePatchError(PresetMessagesFragment fragment, Throwable th) {
        Timber.d("Error patching preset messages", new Object[0]);
        fragment.setLoading(false);
        if (!(th instanceof RequestErrorException)) {
            fragment.queryWithParams(ErrorMapper.errorTypeOf(th));
        } else if (((RequestErrorException) th).requestError == ApiErrorCode.MAXIMUM_NUMBER_OF_ELEMENTS && fragment.getContext() != null) {
            fragment.queryByName(fragment.getContext().getString(StringIds.preset_messages_limit_error));
        }
    }

    @Override
    public final void initViews() {
        ToolbarHelper toolbarHelper = ToolbarHelper.forActivity(getActivity());
        toolbarHelper.setTitleRes(StringIds.preset_messages_manager);
        toolbarHelper.menuRes = MenuResources.menu_fragment_preset_messages;
        toolbarHelper.navigationListener = new FragmentActionListener(this, 9);
        toolbarHelper.menuClickListener = new accountsettings.DispatchListener(this, 9);
        toolbarHelper.homeAsUpEnabled = true;
        toolbarHelper.menuShown = true;
        // Called last so the title, menu, listeners and flags set above are all in place when the
        // toolbar is applied.
        toolbarHelper.applyToolbar();
    }

    public final void onPatchSuccess(List<PresetMessage> list) {
        Timber.d("Success patching preset messages", new Object[0]);
        setLoading(false);
        PresetMessagesAdapter presetMessagesAdapter = this.adapter;
        // The diff is calculated from the adapter and the new list before messages is replaced, so
        // the adapter still holds the old list while the callback is built and the updates are
        // dispatched.
        DiffUtil.calculateDiff(new PresetMessageDiffCallback(presetMessagesAdapter, list)).dispatchUpdatesTo(presetMessagesAdapter);
        presetMessagesAdapter.messages = list;
        // Refreshes the empty state for the new item count, e.g. removing the only message
        // switches to the no-messages views.
        updateViewState();
    }

    public final void updateViewState() {
        // With no items the no-messages image and text are shown and the heading and list hidden;
        // with any items it is the reverse.
        if (this.adapter.getItemCount() == 0) {
            this.binding.noMessagesImageView.setVisibility(View.VISIBLE);
            this.binding.noMessagesTextView.setVisibility(View.VISIBLE);
            this.binding.quickMessagesTextView.setVisibility(View.GONE);
            this.binding.recyclerView.setVisibility(View.GONE);
        } else {
            this.binding.noMessagesImageView.setVisibility(View.GONE);
            this.binding.noMessagesTextView.setVisibility(View.GONE);
            this.binding.quickMessagesTextView.setVisibility(View.VISIBLE);
            this.binding.recyclerView.setVisibility(View.VISIBLE);
        }
        // The input's maximum length comes from the device's sub-device limit; the device must
        // still be present for deviceUdid and its data's device must be a WearableSubDevice, or
        // this line throws. setFilters replaces any earlier filters, so repeated calls do not
        // stack limits.
        this.binding.titleEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(((WearableSubDevice) this.repository.devices.get(this.deviceUdid).getData(SingleDeviceData.class).getDevice()).getMaxLengthOfPresetMessage())});
        // Shows the save action only while the input holds text.
        this.binding.titleEditText.removeTextChangedListener(this.titleWatcher);
        this.binding.titleEditText.addTextChangedListener(this.titleWatcher = new TextWatcher() {
            @Override
            public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // The menu is invalidated only when the field crosses between empty and non-empty:
                // typing the first character sets hasChanges and redraws, a second character
                // changes nothing, and deleting the last character clears it and redraws again.
                if (charSequence.length() > 0 && !PresetMessagesFragment.this.hasChanges) {
                    PresetMessagesFragment.this.hasChanges = true;
                    PresetMessagesFragment.this.getActivity().invalidateOptionsMenu();
                } else if (charSequence.length() == 0 && PresetMessagesFragment.this.hasChanges) {
                    PresetMessagesFragment.this.hasChanges = false;
                    PresetMessagesFragment.this.getActivity().invalidateOptionsMenu();
                }
            }

            @Override
            public final void afterTextChanged(Editable editable) {
            }
        });
    }

    @Override
    public final void onAttach(Context context) {
        // The component comes from getPresenter and is cast to the concrete implementation to
        // reach the app component's providers; all three dependencies are set before
        // super.onAttach runs.
        FragmentComponentImpl fragmentComponent = (FragmentComponentImpl) getPresenter();
        // A new repository on each attach, wrapping the device service from the app component.
        this.repository = new PresetMessageRepository((DeviceService) fragmentComponent.appComponent.deviceServiceProvider.get());
        this.scheduler = fragmentComponent.appComponent.schedulerProvider.get();
        this.analytics = fragmentComponent.appComponent.provideAnalytics();
        super.onAttach(context);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without arguments deviceUdid stays null, and the lookups in onCreateView and
        // updateViewState then receive null.
        if (getArguments() != null) {
            this.deviceUdid = getArguments().getString("EXTRA_DEVICE_UDID");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Views are bound by hand: each required child is looked up in turn and i holds the id
        // last tried, so the exception at the end names the first view that is missing.
        View inflate = layoutInflater.inflate(LayoutIds.fragment_preset_messages, viewGroup, false);
        int i = ViewIds.preset_messages_container;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, i);
        if (linearLayout != null) {
            i = ViewIds.preset_messages_edit_background_view;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, i);
            if (frameLayout != null) {
                i = ViewIds.preset_messages_info_text_view;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
                if (textView != null) {
                    i = ViewIds.preset_messages_no_messages_image_view;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, i);
                    if (imageView != null) {
                        i = ViewIds.preset_messages_no_messages_text_view;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, i);
                        if (textView2 != null) {
                            i = ViewIds.preset_messages_quick_messages_text_view;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, i);
                            if (textView3 != null) {
                                i = ViewIds.preset_messages_recycler_view;
                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, i);
                                if (recyclerView != null) {
                                    i = ViewIds.preset_messages_scroll_view;
                                    NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(inflate, i);
                                    if (nestedScrollView != null) {
                                        i = ViewIds.preset_messages_title_edit_text;
                                        EditText editText = (EditText) ViewBindings.findChildViewById(inflate, i);
                                        if (editText != null) {
                                            // Only five of the nine children found go into the
                                            // binding, with the root; the container, edit
                                            // background, info text and scroll view are looked up
                                            // only to check that they exist.
                                            this.binding = new FragmentPresetMessagesBinding((ConstraintLayout) inflate, imageView, textView2, textView3, recyclerView, editText);
                                            setHasOptionsMenu(true);
                                            // A fresh composite per view, since onDestroyView
                                            // disposes the previous one and a disposed composite
                                            // would dispose anything added to it later.
                                            this.disposables = new CompositeDisposable();
                                            // Null when the device is unknown; the adapter
                                            // receives that value as it is.
                                            List<PresetMessage> presetMessages2 = this.repository.getPresetMessages2(this.deviceUdid);
                                            // reverseLayout is true, so the list is laid out from
                                            // the bottom and the first message appears at the
                                            // bottom.
                                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, true);
                                            this.adapter = new PresetMessagesAdapter(presetMessages2, this);
                                            this.binding.recyclerView.setLayoutManager(linearLayoutManager);
                                            this.binding.recyclerView.setAdapter(this.adapter);
                                            this.binding.recyclerView.setNestedScrollingEnabled(false);
                                            // Nested scrolling is turned off and the item animator
                                            // removed, so updates dispatched from onPatchSuccess
                                            // appear at once without animation.
                                            this.binding.recyclerView.setItemAnimator(null);
                                            // Runs after the adapter is set, because it reads the
                                            // adapter's item count.
                                            updateViewState();
                                            return this.binding.root;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null; i then holds that view's id.
        throw new NullPointerException("Missing required view with ID: "+inflate.getResources().getResourceName(i));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Disposing cancels any patch still running, so its handler will not reach the binding
        // that is cleared on the next line.
        this.disposables.dispose();
        this.binding = null;
    }

    @Override
    public final void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Runs after each invalidateOptionsMenu from the title watcher, so the save item follows
        // hasChanges.
        menu.findItem(ViewIds.menu_save).setVisible(this.hasChanges);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Tracked on every resume, so coming back to this screen records another view.
        this.analytics.trackScreen("PresetMessagePgView", TAG);
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        MenuItem findItem = menu.findItem(ViewIds.menu_save);
        // The title is wrapped in a span covering its whole length, from 0 to its length, so the
        // save item is drawn in the menu save text color; getContext must not be null here.
        SpannableString spannableString = new SpannableString(findItem.getTitle().toString());
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(ColorIds.menu_save_text_color, getContext().getTheme())), 0, spannableString.length(), 0);
        findItem.setTitle(spannableString);
    }

    /** Shows the message in the host screen's dialog (e.g. the last preset message cannot be deleted). */
    public final void showError(String message) {
        // Uses the same dialog path as the empty-message and limit errors raised by the handlers.
        queryByName(message);
    }
}
