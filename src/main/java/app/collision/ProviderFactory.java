/*
 * Acts as one Provider class for six object types, picked by kind: 0 gives a CollisionViewModel, 1
 * a TripStatsViewModel, 2 a MessageService2, 3 an InviteComponents, 4 a MapOverlays, and any other
 * value a DeviceLocationRules. Each get call resolves the stored providers in order from first to
 * sixth and passes the results by position to the chosen constructor, so every call builds a new
 * instance. The caller must pass providers in the same order as that constructor's parameters; a
 * provider that yields another type fails with ClassCastException inside get.
 */
package app.collision;

import com.dallenia.safepath.family.core.data.repository.MessageRepository;
import com.dallenia.safepath.family.core.data.repository.VoiceMessageRepository;
import com.dallenia.safepath.family.core.data.service.AppConfig;
import com.dallenia.safepath.family.core.data.service.DeviceService;
import com.dallenia.safepath.family.core.data.service.DevicePlanLimits;
import com.dallenia.safepath.family.core.data.service.DriveService;
import com.dallenia.safepath.family.core.data.service.FamilyEventRepository2;
import com.dallenia.safepath.family.core.data.service.GeofenceService;
import com.dallenia.safepath.family.core.data.service.InvitationService;
import com.dallenia.safepath.family.core.data.service.MessageService2;
import com.dallenia.safepath.family.core.data.service.ProfileService;
import com.dallenia.safepath.family.core.helpers.parentalcontrol.VpnManager;

import app.bootstrap.AppPermissions;
import app.common2.DeviceLocationRules;
import app.device.LocationSharingChecker;
import app.device.SchedulerProvider;
import app.drive.ui.TripStatsViewModel;
import app.location.LocationRepository;
import app.map.DeviceMarkerManager;
import app.map.LocationMarker;
import app.map.SafeZoneLayer;
import app.map2.MapProvider2;
import app.map3.MapOverlays;

import dagger.internal.DoubleCheck;
import geocoding.Geocoder2;
import javax.inject.Provider;
import invite.InviteComponents;
import voicemessage.VoiceMessageStorage;

public final class ProviderFactory implements Provider {
    /**
     * Not checked against a range: 5, 9 or -1 all fall to the default case.
     */
    public final int kind;
    /**
     * Six providers are stored for every kind, and their meaning depends on kind; for example,
     * firstProvider yields a ProfileService for kind 0 and a DriveService for kind 1.
     */
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;
    public final Provider fifthProvider;
    public final Provider sixthProvider;

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return new CollisionViewModel((ProfileService) this.firstProvider.get(), (AppConfig) this.secondProvider.get(), (DeviceService) this.thirdProvider.get(), (com.dallenia.safepath.family.core.data.service.FamilyEventRepository) this.fourthProvider.get(), (SchedulerProvider) this.fifthProvider.get(), (Geocoder2) this.sixthProvider.get());
            case 1:
                return new TripStatsViewModel((DriveService) this.firstProvider.get(), (ProfileService) this.secondProvider.get(), (FamilyEventRepository2) this.thirdProvider.get(), (SchedulerProvider) this.fourthProvider.get(), (GeofenceService) this.fifthProvider.get(), (Geocoder2) this.sixthProvider.get());
            case 2:
                // For this kind, the sixth provider must yield a String, which is passed as the
                // service's last argument.
                return new MessageService2((MessageRepository) this.firstProvider.get(), (VoiceMessageRepository) this.secondProvider.get(), (VoiceMessageStorage) this.thirdProvider.get(), (AppConfig) this.fourthProvider.get(), (DeviceService) this.fifthProvider.get(), (String) this.sixthProvider.get());
            case 3:
                // Only here is the first provider passed wrapped by DoubleCheck.provider instead of
                // being resolved with get; it is resolved once, on first use.
                return new InviteComponents(DoubleCheck.provider(this.firstProvider), (AppPermissions) this.secondProvider.get(), (com.dallenia.safepath.family.core.data.service.AppSettings) this.thirdProvider.get(), (InvitationService) this.fourthProvider.get(), (SchedulerProvider) this.fifthProvider.get(), (DeviceService) this.sixthProvider.get());
            case 4:
                return new MapOverlays((MapProvider2) this.firstProvider.get(), (AppConfig) this.secondProvider.get(), (LocationRepository) this.thirdProvider.get(), (DeviceMarkerManager) this.fourthProvider.get(), (SafeZoneLayer) this.fifthProvider.get(), (LocationMarker) this.sixthProvider.get());
            default:
                // For this case, the second provider must yield a String; any kind outside 0 to 4
                // lands here.
                return new DeviceLocationRules((AppPermissions) this.firstProvider.get(), (String) this.secondProvider.get(), (AppConfig) this.thirdProvider.get(), (DevicePlanLimits) this.fourthProvider.get(), (VpnManager) this.fifthProvider.get(), (LocationSharingChecker) this.sixthProvider.get());
        }
    }

    /**
     * Provider arguments map to the fields in order, and kind comes last; for example, (p1..p6, 4)
     * makes get build MapOverlays from p1 as MapProvider2 through p6 as LocationMarker.
     */
    public ProviderFactory(Provider provider1, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, int kind) {
        this.kind = kind;
        this.firstProvider = provider1;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
        this.fourthProvider = provider4;
        this.fifthProvider = provider5;
        this.sixthProvider = provider6;
    }
}
