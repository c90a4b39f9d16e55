/*
 * Shows the chat between the signed-in user and one watch, whose udid comes from the fragment
 * arguments. onAttach pulls collaborators from the component, onCreate reads the udid and the
 * watch's voice limit, and onCreateView binds the layout and wires the listeners for input mode,
 * scrolling and recording. The message subscription and the event bus registration last from
 * onStart to onStop. The conversation marker and the minute-tick receiver last from onResume to
 * onPause. All Rx work goes into disposables; onStop clears it and onDestroy disposes it.
 */
package app.chat.voice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.dallenia.safepath.family.core.activity.messaging.MessagingManagementActivity;
import com.dallenia.safepath.family.core.component.FooterView;
import com.dallenia.safepath.family.core.data.model.Message;
import com.dallenia.safepath.family.core.data.model.PayloadType;
import com.dallenia.safepath.family.core.data.model.Profile;

import accountsettings.DispatchListener;
import app.alarmedit.ClickDispatcher;
import app.analytics.user.UploadListenerHub;
import app.animation.TouchListener;
import app.bootstrap.AppPermissions;
import callback.ActionCallback;
import app.common2.AvatarUtils;
import app.common2.ToolbarHelper;
import app.device.EmojiMapper;
import app.device.SchedulerProvider;
import app.di.ComponentProviders;
import app.di.FragmentComponentImpl;
import app.dispatch.DispatchingCallback;
import app.events.KeyedValue;
import app.family.ui.MessageListAdapter;
import app.navigator.BaseFragment;
import app.resources4.LayoutIds;
import app.resources4.MenuResources;
import app.resources4.StringIds;
import app.resources4.ViewIds;
import app.ui.binding2.DashboardItemBinding;
import app.ui.binding2.MultiStateBinding;
import app.ui.callbacks.UiTask;

import org.greenrobot.eventbus.ThreadMode;

@SuppressWarnings("WeakerAccess")
public class MessagingFragment extends BaseFragment
{
    public static final int                               initialIndex            = 0;
    /** Read by the screen's launchers and callbacks before they use the fragment (as the minifier left them). */
    public static final int                               DEFAULT_VALUE           = 0;
    public static final int                               DEFAULT_STATE           = DEFAULT_VALUE;
    /**
     * This Handler uses the looper of the thread that creates the fragment. handleRecordError
     * drops every callback and message posted to it when a background recording error occurs.
     */
    public final Handler                                  handler                 = new Handler();
    /**
     * Registered in onResume and unregistered in onPause. On each minute tick it rebinds every row
     * with the partial-update payload 0 rather than signalling a full data-set change.
     */
    public final BroadcastReceiver                        timeTickReceiver        = new BroadcastReceiver()
                                                                                  {
                                                                                      @Override
                                                                                      public void onReceive(Context context, Intent intent)
                                                                                      {
                                                                                          adapter.notifyItemRangeChanged(0, adapter.getItemCount(), 0);
                                                                                      }
                                                                                  };
    public        VoiceMessageManager                     voiceMessageManager;
    public        RequestManager                          requestManager;
    public        MultiStateBinding                       binding;
    public        LinearLayoutManager                     layoutManager;
    public        SchedulerProvider                       schedulers;
    public        UploadListenerHub                       analytics;
    /**
     * onStop clears this set, so subscriptions last only for the started lifecycle. onDestroy
     * disposes it, and RxJava then disposes at once anything added later.
     */
    public final  io.reactivex.rxjava3.disposables.CompositeDisposable                                  disposables             = new io.reactivex.rxjava3.disposables.CompositeDisposable();
    public        MessageListAdapter                      adapter;
    public        org.greenrobot.eventbus.EventBus                                  eventBus;
    /**
     * RecyclerScrollListener updates this on every scroll-state change; it is true only when the
     * last row is fully visible.
     */
    public        boolean                                 isAtBottom              = true;
    public        String                                  deviceUdid;
    /**
     * Starts as VOICE because the input starts empty; MessageTextWatcher rewrites it on every text
     * change.
     */
    public        InputMode                               inputMode               = InputMode.VOICE;
    public        boolean                                 isRecording             = false;
    public        boolean                                 hasRecordError          = false;
    public        boolean                                 isCancelled             = false;
    /**
     * Read once in onCreate from the watch. It fills both the max-length error and the recording
     * info footer.
     */
    public        int                                     maxLength;
    public        boolean                                 sendEnabled             = true;
    public        int                                     maxRetries              = 10;

    public enum RecordError
    {
        MAX_LENGTH, BACKGROUND
    }

    public enum InputMode
    {
        TEXT, VOICE
    }

    @Override
    public void initViews()
    {
        ToolbarHelper helper = ToolbarHelper.forActivity(getActivity());
        helper.homeAsUpEnabled = true;
        helper.backArrowVisible = true;
        Profile profile = voiceMessageManager.messageRepository.get();
        // A null profile counts as not adult, so the preset-messages menu is added only for a
        // known adult profile.
        boolean isAdult = profile != null && profile.getType().isAdult();
        if (isAdult)
        {
            helper.menuResId = MenuResources.menu_preset_messages;
            helper.menuClickListener = new DispatchListener(this, 8);
        }
        helper.applyToolbar();

        if (getActivity() instanceof MessagingManagementActivity)
        {
            MessagingManagementActivity activity = (MessagingManagementActivity) getActivity();
            // The avatar URL comes from the watch's device record, looked up by deviceUdid.
            AvatarUtils.loadAvatarUrl(requestManager,
                    (CircularImageView) ((DashboardItemBinding) activity.binding.button).avatarImage,
                    voiceMessageManager.deviceManager.get(deviceUdid).getImageUrl());
        }
        // requireActivity is cast here without the instanceof check used above, so this line
        // expects the host to be MessagingManagementActivity.
        MessagingManagementActivity activity = (MessagingManagementActivity) requireActivity();
        ((TextView) ((DashboardItemBinding) activity.binding.button).titleText)
                .setText(voiceMessageManager.getDeviceName(deviceUdid));
    }


    /** Checks outgoing text against the watch: contact set and maximum length. */
    public VoiceMessageManager getMessageValidator()
    {
        return voiceMessageManager;
    }

    /** The chat's other end: the watch's udid, which the send checks are made for. */
    public String getOwnerId()
    {
        // Returns the watch's udid, not the manager's ownerId.
        return deviceUdid;
    }

    /** Shows a send error in the same dialog as the recording errors. */
    public void showErrorMessage(String message)
    {
        // Uses the same ActionCallback code, 4, as handleRecordError, so send errors and recording
        // errors reach the screen the same way.
        queryWithTransform(new ActionCallback(message, 4));
    }

    public void handleRecordError(RecordError error)
    {
        // Set before the error kind is examined, so the flag is raised for every error passed in.
        hasRecordError = true;
        String form;
        if (error.equals(RecordError.MAX_LENGTH))
        {
            // maxLength fills the string's format argument; for example, 30 puts 30 into the
            // message.
            form = String.format(getString(StringIds.voice_message_max_length_reached), maxLength);
        }
        else if (error.equals(RecordError.BACKGROUND))
        {
            // A background error also ends the recording UI. The send button shrinks back, pending
            // handler posts are dropped, the recording views are hidden and the text hint returns.
            animateSendButton(false);
            handler.removeCallbacksAndMessages(null);
            binding.circularImage.setVisibility(View.GONE);
            binding.subtitle.setVisibility(View.GONE);
            binding.container.setVisibility(View.GONE);
            ((android.widget.TextView) binding.button).setHint(getResources().getString(StringIds.messaging_text_message));
            form = getString(StringIds.voice_message_record_error);
        }
        else
        {
            // Not reached for either of the two current values; an added RecordError value would
            // produce an empty message.
            form = "";
        }
        queryWithTransform(new ActionCallback(form, 4));
    }

    public void sendMessage(String messageText, PayloadType type)
    {
        io.reactivex.rxjava3.core.Completable request;
        switch (type)
        {
            case Text:
                // Only text goes through EmojiMapper.encode; a voice payload is passed on
                // unchanged.
                request = voiceMessageManager.deviceDataService.createMessage(EmojiMapper.encode(messageText), type,
                        deviceUdid);
                break;
            case Voice:
                // The manager's recordingFile is cleared before the request is built.
                voiceMessageManager.recordingFile = null;
                request = voiceMessageManager.deviceDataService.createMessage(messageText, type, deviceUdid);
                break;
            default:
                throw new IllegalArgumentException("Unsupported PayloadType: " + type);
        }
        // subscribeOn runs the request on the io scheduler, and the result is delivered on the
        // main thread. The disposable is kept so that onStop or onDestroy can cancel a send that
        // has not finished.
        disposables.add(request
                .observeOn(schedulers.mainThreadScheduler())
                .subscribeOn(schedulers.ioScheduler())
                .subscribe(new UiTask(this, type, 11),
                        new VoiceRecordResultListener(this, 1)));
    }

    public void animateSendButton(Boolean zoom)
    {
        // true scales the button to 2.2 times its size; false returns it to normal size, which
        // handleRecordError uses on a background error.
        if (zoom)
        {
            ((View) binding.toolbarHolder).animate().scaleX(2.2f).scaleY(2.2f);
        }
        else
        {
            ((View) binding.toolbarHolder).animate().scaleX(1f).scaleY(1f);
        }
    }

    @Override
    public void onAttach(Context context)
    {
        // Every collaborator, including the adapter, is set up before super.onAttach, so all of
        // them exist by the time onCreate and onCreateView use them.
        FragmentComponentImpl component = (FragmentComponentImpl) getPresenter();
        voiceMessageManager = component.messagingProvider.get();
        AppPermissions permissions = component.appComponent.appPermissionsProvider.get();
        requestManager = component.activityComponent.requestManager();
        schedulers = component.appComponent.schedulersProvider.get();
        analytics = component.appComponent.createAnalyticsEngine();
        adapter = new MessageListAdapter(component.activityComponent.activity,
                component.appComponent.voicePlayerProvider.get());
        ComponentProviders.voiceMessageRepository(component.appComponent);
        eventBus = component.appComponent.eventBusProvider.get();
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Without arguments deviceUdid stays null, and the lookups below then run with a null
        // udid.
        if (getArguments() != null)
        {
            deviceUdid = getArguments().getString("EXTRA_DEVICE_UDID");
        }
        // Relies on voiceMessageManager, which onAttach assigns before onCreate runs.
        maxLength = voiceMessageManager.getMaxVoiceMessageLength(deviceUdid);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(LayoutIds.fragment_messaging, container, false);
        int id;
        // Leaves the block with the id of the first view that is missing from the layout
        missingId:
        {
            id = ViewIds.messaging_arrow_and_slide_text_group;
            Group arrowAndSlideTextGroup = (Group) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (arrowAndSlideTextGroup == null)
            {
                break missingId;
            }
            id = ViewIds.messaging_arrow_back_image_view;
            ImageView arrowBackImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (arrowBackImage == null)
            {
                break missingId;
            }
            id = ViewIds.messaging_bottom_bar;
            View bottomBar = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (bottomBar == null)
            {
                break missingId;
            }
            id = ViewIds.messaging_edit_text;
            EditText editText = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (editText == null)
            {
                break missingId;
            }
            id = ViewIds.messaging_record_message_info_footer;
            FooterView infoFooter = (FooterView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (infoFooter == null)
            {
                break missingId;
            }
            id = ViewIds.messaging_recycle_bin_image_view;
            ImageView recycleBinImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (recycleBinImage == null)
            {
                break missingId;
            }
            id = ViewIds.messaging_recycler_view;
            RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (recyclerView == null)
            {
                break missingId;
            }
            id = ViewIds.messaging_slide_to_cancel_text_view;
            TextView slideToCancelText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (slideToCancelText == null)
            {
                break missingId;
            }
            id = ViewIds.messaging_voice_record_image_view;
            ImageView voiceRecordImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (voiceRecordImage == null)
            {
                break missingId;
            }
            id = ViewIds.messaging_voice_record_timer_text_view;
            TextView timerText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (timerText == null)
            {
                break missingId;
            }
            id = ViewIds.messaging_voice_send_button;
            ImageButton sendButton = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (sendButton == null)
            {
                break missingId;
            }

            // Reached only after all eleven views were found.
            binding = new MultiStateBinding((ConstraintLayout) view, arrowAndSlideTextGroup, arrowBackImage,
                    bottomBar, editText, infoFooter, recycleBinImage, recyclerView, slideToCancelText,
                    voiceRecordImage, timerText, sendButton);
            // The adapter's currentUserId is set to the watch's udid, not to the manager's
            // ownerId.
            adapter.currentUserId = deviceUdid;
            layoutManager = new LinearLayoutManager(getActivity());
            binding.frame.setLayoutManager(layoutManager);
            binding.frame.setAdapter(adapter);
            ((com.dallenia.safepath.family.core.component.FooterView) binding.button2).setText(String.format(getString(StringIds.voice_message_recording_info_footer), maxLength));

            // Adds RecyclerScrollListener, which keeps isAtBottom current, and
            // ScrollToBottomListener, which gets this fragment and is called on layout changes.
            binding.frame.addOnScrollListener(new RecyclerScrollListener(this));
            binding.frame.addOnLayoutChangeListener(new ScrollToBottomListener(this));

            ((EditText) binding.button).addTextChangedListener(new MessageTextWatcher(this));

            ((View) binding.toolbarHolder).setOnClickListener(new ClickDispatcher(this, 12));

            ((View) binding.toolbarHolder).setOnLongClickListener(new VoiceRecordLongClickListener(this));

            ((View) binding.toolbarHolder).setOnTouchListener(new TouchListener(this, 2));

            ((com.dallenia.safepath.family.core.component.FooterView) binding.button2).setOnDismissClickListener(HideOnClickListener.INSTANCE);

            return binding.getLayout();
        }
        // id still holds the first view that was not found, so the message names that view's
        // resource.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();

        disposables.dispose();
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Stops playback by hand before the views go. Progress updates end, the callback is told
        // playback is complete, the MediaPlayer is released if there is one and the current item
        // is cleared.
        VoicePlayer voicePlayer = adapter.player;
        voicePlayer.stopProgressUpdates();
        voicePlayer.callback.onPlaybackComplete();
        voicePlayer.isPlaying = false;
        MediaPlayer mediaPlayer = voicePlayer.getMediaPlayer();
        if (mediaPlayer != null)
        {
            mediaPlayer.release();
        }
        voicePlayer.currentItem = null;
        // Releases the binding after the player is reset; from here on fragment.binding is null
        // until onCreateView runs again.
        binding = null;
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressWarnings("unused")
    public void onEvent(KeyedValue value)
    {
        timber.log.Timber.d("onEvent(%s)", value);
        // Delivered on the main thread while registered between onStart and onStop. Only the
        // FORBIDDEN_ERROR key shows a message, which is filled with the watch's name; every other
        // key is only logged.
        if ("FORBIDDEN_ERROR".equals(value.key))
        {
            String name = voiceMessageManager.getDeviceName(deviceUdid);
            queryByName(getString(StringIds.message_contact_not_set, name));
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
        timber.log.Timber.d("onChatStop()");
        // Clearing the value marks that no conversation is open; onStart and onResume set it back
        // to the conversation id.
        voiceMessageManager.wearableRepository.value = null;
        // Pairs with the register call in onResume; Android throws if a receiver is unregistered
        // without being registered.
        getContext().unregisterReceiver(timeTickReceiver);
        // Playback stops whenever the screen leaves the foreground.
        adapter.stopPlayback();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        getContext().registerReceiver(timeTickReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));
        // Set here as well as in onStart, because onPause clears it and a pause-resume cycle does
        // not pass through onStart.
        voiceMessageManager.wearableRepository.value =
                Message.buildConversationId(voiceMessageManager.ownerId, deviceUdid);
        analytics.trackScreen("MessageHistoryPgView", TAG);
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Pairs with the unregister in onStop, so onEvent is called only while the fragment is
        // started.
        eventBus.register(this);
        timber.log.Timber.d("onChatStart(" + deviceUdid + ")");
        voiceMessageManager.wearableRepository.value =
                Message.buildConversationId(voiceMessageManager.ownerId, deviceUdid);

        timber.log.Timber.d("getMessages()");
        // Each message list from getMessages is flatMapped through MessageMapper mode 0 into one
        // list of items. The work runs on the io scheduler and the result arrives on the main
        // thread.
        io.reactivex.rxjava3.core.Flowable messages = voiceMessageManager.deviceDataService.getMessages(deviceUdid)
                .flatMap(new MessageMapper(voiceMessageManager, 0))
                .observeOn(schedulers.mainThreadScheduler())
                .subscribeOn(schedulers.ioScheduler());
        // Item lists go to DispatchingCallback with code 8, errors go to VoiceRecordResultListener
        // with code 0, and completion does nothing.
        io.reactivex.rxjava3.disposables.Disposable subscriber = messages.subscribe(new DispatchingCallback(this, 8),
                new VoiceRecordResultListener(this, 0),
                io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION);
        // Stored so that onStop's clear ends it; each onStart builds a fresh subscription.
        disposables.add(subscriber);
    }

    @Override
    public void onStop()
    {
        super.onStop();
        eventBus.unregister(this);
        // clear rather than dispose, so the same set can take new subscriptions when onStart runs
        // again.
        disposables.clear();
    }
}
