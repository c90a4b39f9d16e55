package di;

import app.di.AppComponent;
import app.ixvino.DynamicUpdateManager;

import com.dallenia.safepath.family.core.data.service.LocalizationServiceImpl;
import com.dallenia.safepath.family.core.data.service.ServiceMarker;

/**
 * Provisions the background services read from the app component outside its own providers.
 */
public final class ComponentProvisions {

    private ComponentProvisions() {
    }

    /** The app's single DynamicUpdateManager, which applies the downloaded update archives and logs. */
    public static DynamicUpdateManager provideLogManager(AppComponent appComponent) {
        return appComponent.dynamicUpdateManagerProvider.get();
    }

    /**
     * A localization service over the app's event bus and shared configuration preferences, where
     * the localized strings are stored. Callers cast it back to LocalizationServiceImpl.
     */
    public static ServiceMarker provideLocalizationService(AppComponent appComponent) {
        Object service = new LocalizationServiceImpl(appComponent.eventBusProvider.get(),
                appComponent.sharedPreferencesProvider.get());
        return (ServiceMarker) service;
    }
}
