package updates;

import com.dallenia.safepath.family.core.data.model.Device;
import com.dallenia.safepath.family.core.data.model.FileUrl;

import java.util.function.Consumer;

/**
 * Device update step after an avatar upload: kind 4 puts the uploaded file's URL on the device as
 * its image, then hands the device on to the caller's consumer.
 */
public final class ImageUrlUpdateConsumer implements Consumer<Device> {
    private final FileUrl fileUrl;
    private final Consumer onComplete;
    private final int kind;

    public ImageUrlUpdateConsumer(FileUrl fileUrl, Consumer onComplete, int kind) {
        this.fileUrl = fileUrl;
        this.onComplete = onComplete;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void accept(Device device) {
        // An empty FileUrl (a failed upload) keeps the device's current image.
        if (kind == 4 && fileUrl.getUrl() != null && !fileUrl.getUrl().isEmpty()) {
            device.setImageUrl(fileUrl.getUrl());
        }
        if (onComplete != null) {
            onComplete.accept(device);
        }
    }
}
