package app.dispatch;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Enumeration;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.dallenia.safepath.family.core.activity.parentalcontrol.TimePickerView;
import com.dallenia.safepath.family.core.data.model.parentalcontrol.vpn.VpnStatus;
import com.dallenia.safepath.family.core.helpers.parentalcontrol.VpnManager;
import com.dallenia.safepath.homebase.data.exception.MultipleHWException;
import com.dallenia.safepath.homebase.data.exception.NoHWFoundException;
import com.dallenia.safepath.homebase.data.exception.WrongHWException;

import alerts.ScheduledAlertViewModel;
import app.discovery.PongDiscoverer;
import app.zensalor.click.CreateOrEditScheduledAlertFragment;
import collections.CollectionHelpersKt;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;
import timber.log.Timber;

/**
 * Shared callback object: {@code target} and {@code payload} hold the values captured for the
 * operation its caller uses it for (hub discovery, the VPN permission result, a time picker change).
 * The R8-merged branches that ran Firebase In-App Messaging, datatransport, Room and Mapbox
 * library internals (apply, run, execute, displayMessage, invoke, onComplete, emitTableChanges)
 * and the map-fitting onReady branches are not part of this class: no caller in the app builds
 * those kinds, and the library internals they reached are not public API.
 */
public final class TaskDispatcher
        implements SingleOnSubscribe<String>, ActivityResultCallback<ActivityResult>,
        TimePickerView.TimePickerChangeListener {
    public final Object target;
    public final Object payload;
    /**
     * The caller's kind (0: hub discovery for PongDiscoverer, 17: VpnManager's VPN permission
     * result); each method reads target and payload as its own operation needs, so kind is kept
     * only for the caller's bookkeeping.
     */
    public final int kind;

    public TaskDispatcher(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Broadcasts a ping and reports the address of the hardware that answered.
     */
    @Override
    public final void subscribe(SingleEmitter<String> emitter) throws SocketException {
        PongDiscoverer discoverer = (PongDiscoverer) target;
        String client = (String) payload;
        byte[] bytes = "ping".getBytes(StandardCharsets.UTF_8);
        DatagramSocket socket = new DatagramSocket();
        // Required before sending to a broadcast address.
        socket.setBroadcast(true);
        // Each receive on this socket gives up after 1000 ms with SocketTimeoutException, which
        // bounds the wait per address.
        socket.setSoTimeout(1000);
        ArrayList<Exception> errors = new ArrayList<>();
        try {
            DatagramPacket packet = new DatagramPacket(bytes, bytes.length, InetAddress.getByName("255.255.255.255"),
                    4445);
            Timber.d("Sending packet on 255.255.255.255");
            socket.send(packet);
        } catch (Exception e) {
            Timber.e(e);
        }
        String hub = discoverer.readPong(client, socket, "255.255.255.255", errors);
        if (hub == null) {
            // No answer to the global broadcast: try each interface's own broadcast address
            try {
                Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
                // Stops at the first interface whose broadcast address brings back a hub.
                while (hub == null && networkInterfaces.hasMoreElements()) {
                    NetworkInterface networkInterface = networkInterfaces.nextElement();
                    if (networkInterface.isLoopback()) {
                        Timber.w("doPingPong ignoring loopback");
                        continue;
                    }
                    if (!networkInterface.isUp()) {
                        Timber.w("doPingPong interface down, ignoring " + networkInterface.getDisplayName());
                        continue;
                    }
                    for (InterfaceAddress address : networkInterface.getInterfaceAddresses()) {
                        InetAddress broadcast = address.getBroadcast();
                        // Addresses without a broadcast address, such as IPv6 ones, are skipped.
                        if (broadcast == null) {
                            Timber.w("doPingPong null broadcast addr for " + address);
                            continue;
                        }
                        DatagramPacket packet = new DatagramPacket(bytes, bytes.length, broadcast, 4445);
                        Timber.d("Sending packet on " + broadcast);
                        // A send failure here jumps to the catch below and abandons the remaining
                        // interfaces and addresses.
                        socket.send(packet);
                        String broadcastAddress = broadcast.toString();
                        hub = discoverer.readPong(client, socket, broadcastAddress, errors);
                        if (hub != null) {
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                Timber.w(e);
            }
        }
        socket.close();
        // A found hub counts only when no attempt recorded an error. The errors list is shared
        // across every address tried, so an error from an earlier address fails the result even if
        // a later one answers.
        if (hub != null && errors.isEmpty()) {
            emitter.onSuccess(hub);
        } else {
            ArrayList multipleErrors = new ArrayList<>();
            for (Object error : errors) {
                if (error instanceof MultipleHWException) {
                    multipleErrors.add(error);
                }
            }
            MultipleHWException multiple = (MultipleHWException) CollectionHelpersKt.firstOrNull(multipleErrors);
            ArrayList wrongErrors = new ArrayList<>();
            for (Object error : errors) {
                if (error instanceof WrongHWException) {
                    wrongErrors.add(error);
                }
            }
            WrongHWException wrong = (WrongHWException) CollectionHelpersKt.firstOrNull(wrongErrors);
            // Error precedence: the first MultipleHWException, then the first WrongHWException,
            // then NoHWFoundException. NoHWFoundException is also used when a hub was found but
            // errors holds only other exception types.
            if (multiple != null) {
                emitter.onError(multiple);
            } else if (wrong != null) {
                emitter.onError(wrong);
            } else {
                NoHWFoundException notFound = new NoHWFoundException();
                emitter.onError(notFound);
            }
        }
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        VpnManager manager = (VpnManager) target;
        androidx.appcompat.app.AppCompatActivity activity = (androidx.appcompat.app.AppCompatActivity) payload;
        // -1 is Activity.RESULT_OK
        if (result.getResultCode() == -1) {
            // Enabling is skipped when the status is already ON, but persisting and starting run
            // for every OK result. Any other result code does nothing.
            if (manager.state.status != VpnStatus.ON) {
                manager.enable();
            }
            manager.persistStatus();
            manager.start(activity);
        }
    }

    @Override
    public final void onTimeChanged() {
        CreateOrEditScheduledAlertFragment fragment = (CreateOrEditScheduledAlertFragment) target;
        TimePickerView timePickerView = (TimePickerView) payload;
        ScheduledAlertViewModel viewModel = fragment.getViewModel();
        LocalTime localTime = timePickerView.getLocalTime();
        viewModel.getLocalAlert().getAlarm().setTime(localTime);
    }

}
