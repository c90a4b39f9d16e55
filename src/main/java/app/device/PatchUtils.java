/*
 * Builds a JSON Patch describing how one entity differs from another, and stores a failure
 * timestamp in preferences. createPatch serializes both objects with Gson, reparses them as
 * Jackson trees and diffs them with JsonDiff. It then strips operations that touch device state
 * and can rewrite replace operations as add. The returned pair says whether any change remains
 * and, if so, holds the patch as a JSON string.
 */
package app.device;

import android.content.Context;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.gson.Gson;

import app.resources4.BaseApplication;
import androidx.core.util.Pair;
import io.fabric8.zjsonpatch.JsonDiff;
import timber.log.Timber;
import utils.ActivityUtils;

import java.io.IOException;
import java.util.Iterator;

public final class PatchUtils {

    /**
     * The original is the diff base and the updated entity is the target. The first element of the
     * pair is false both when the diff is empty after filtering and when parsing or serializing
     * throws an IOException; the second element is then null.
     */
    public static Pair<Boolean, String> createPatch(Object updatedEntity, Object originalEntity, boolean shouldConvertReplaceToAdd) {
        Gson gson = ActivityUtils.getGson();
        ObjectMapper objectMapper = new ObjectMapper();
        try {
            JsonNode originalNode = objectMapper.readTree(gson.toJson(originalEntity));
            JsonNode updatedNode = objectMapper.readTree(gson.toJson(updatedEntity));
            Timber.Forest logTree = Timber.Forest;
            Object[] originalArgs = new Object[]{originalNode.toString()};
            logTree.i("original: %s", originalArgs);
            Object[] logArgs = new Object[]{updatedNode.toString()};
            logTree.i("updated: %s", logArgs);
            JsonNode diff = JsonDiff.asJson(originalNode, updatedNode);
            // The filter runs before the emptiness check, so a diff that only touches device state
            // counts as no difference.
            removeDeviceStatePatches(diff);
            if (diff.size() == 0) {
                logTree.d("patch has no differences.");
                return new Pair<>(Boolean.FALSE, null);
            }
            // In JSON Patch, add on an existing object member overwrites its value, so the
            // rewritten operations keep the same effect on objects.
            if (shouldConvertReplaceToAdd) {
                if (diff.isArray()) {
                    Iterator iterator = diff.iterator();
                    while (iterator.hasNext()) {
                        JsonNode operation = (JsonNode) iterator.next();
                        if (operation.has("op")) {
                            String op = operation.get("op").asText();
                            if ("replace".equals(op)) {
                                ((ObjectNode) operation).put("op", "add");
                            }
                        }
                    }
                }
            }
            logTree = Timber.Forest;
            logArgs = new Object[]{diff.toString()};
            logTree.d("parsedDiff:%s", logArgs);
            return new Pair<>(Boolean.TRUE, objectMapper.writeValueAsString(diff));
        } catch (IOException e) {
            Timber.e(e);
            return new Pair<>(Boolean.FALSE, null);
        }
    }

    public static Long getFailedPatchStartTime() {
        // Returns 0 when no time has been stored yet.
        return Long.valueOf(BaseApplication.instance.getSharedPreferences("device_settings", Context.MODE_PRIVATE).getLong("PREFS_FAILED_PATCH_START_TIME", 0));
    }

    @Deprecated
    public static void removeDeviceStatePatches(JsonNode jsonNode) {
        if (jsonNode.isArray()) {
            Iterator<JsonNode> iterator = jsonNode.iterator();
            while (iterator.hasNext()) {
                JsonNode operation = iterator.next();
                if ((operation.has("path") && operation.get("path").asText().startsWith("/deviceState")) || (operation.has("from") && operation.get("from").asText().startsWith("/deviceState"))) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * startTime must be non-null, because it is unboxed before being stored.
     */
    public static void setFailedPatchStartTime(Long startTime) {
        BaseApplication.instance.getSharedPreferences("device_settings", Context.MODE_PRIVATE).edit().putLong("PREFS_FAILED_PATCH_START_TIME", startTime.longValue()).apply();
    }
}
