package com.bumptech.glide;

import android.content.Context;

import com.dallenia.safepath.family.core.data.model.Classification;
import com.dallenia.safepath.family.core.data.model.ProfileDevice;
import com.dallenia.safepath.family.core.data.repository.ErrorLoggingMapper;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.functions.Function;

/**
 * The app's own static holder (not Glide): the error mapper of the scheduled alert calls and the
 * description line of a profile's network device.
 */
public final class NetworkDeviceDescriptions {

    /** Logs an API error and passes it on as the API error it maps to. */
    public static final Function<Throwable, Completable> a = ErrorLoggingMapper.INSTANCE;

    private NetworkDeviceDescriptions() {
    }

    /**
     * What a network device is: its brand and model when known, else the label of its
     * classification type (classification_type_&lt;type&gt;, or the type itself when there is no
     * label), else an empty string.
     */
    public static String describe(Context context, ProfileDevice device) {
        Classification classification = device.getClassification();
        if (classification == null) {
            return "";
        }
        String brandModel = (classification.getBrand() + " " + classification.getModel()).trim();
        if (!brandModel.isEmpty()) {
            return brandModel;
        }
        String type = classification.getType().trim();
        if (type.isEmpty()) {
            return "";
        }
        String key = "classification_type_" + type.toLowerCase(java.util.Locale.ROOT).replace(' ', '_').replace('-', '_');
        int labelId = context.getResources().getIdentifier(key, "string", context.getPackageName());
        return labelId != 0 ? context.getString(labelId) : type;
    }
}
