/*
 * Holds a server answer to a tag connection: the desired tag firmware with its CRC and CMAC, an
 * abort count, instructions, missing log chunks, a session key and its hash, an optional large
 * firmware descriptor and a decoded tag status. The nested types carry the component versions and
 * the large firmware description. equals and hashCode compare nine of the eleven fields, and
 * toString shortens long values and omits the session key itself.
 */
package com.talvario.sdk.internal.types;

import com.talvario.sdk.types.AppServerResponse;
import com.talvario.sdk.types.Version;
import com.talvario.sdk.util.StringUtils;

import java.util.List;
import java.util.Objects;
import java.util.SortedMap;

public class TagConnectionResponse extends AppServerResponse {
    /**
     * The SortedMap keeps component names in key order, so toString lists them in that order.
     */
    public static class DecodedTagStatus {
        public final SortedMap<String, ApuVersion> fwComponentVersions;

        public DecodedTagStatus(SortedMap<String, ApuVersion> fwComponentVersions) {
            this.fwComponentVersions = fwComponentVersions;
        }

        @Override
        public String toString() {
            return "fwComponentVersions=" + fwComponentVersions;
        }
    }

    /**
     * A three-part component version; toString gives, for example, 1.2.3.
     */
    public static class ApuVersion {
        public final int major;
        public final int minor;
        public final int build;

        public ApuVersion(int major, int minor, int build) {
            this.major = major;
            this.minor = minor;
            this.build = build;
        }

        @Override
        public String toString() {
            // Parts are printed as plain ints, so 1, 0, 12 gives 1.0.12 with no zero padding.
            return major + "." + minor + "." + build;
        }
    }

    /**
     * Describes a large firmware payload fetched by URL and checked by SHA-256, together with a
     * secret blob and its IV.
     */
    public static class LargeFirmwareDesc {
        public final String payloadDesc;
        public final String payloadBlobUrl;
        public final String payloadBlobSha256;
        public final String secretBlob;
        public final String secretBlobIv;
        public LargeFirmwareDesc(String payloadDesc, String payloadBlobUrl,
                                 String payloadBlobSha256, String secretBlob,
                                 String secretBlobIv) {
            this.payloadDesc = payloadDesc;
            this.payloadBlobUrl = payloadBlobUrl;
            this.payloadBlobSha256 = payloadBlobSha256;
            this.secretBlob = secretBlob;
            this.secretBlobIv = secretBlobIv;
        }


        @Override
        public String toString() {
            // Digest, secret, IV and storage identifier are shortened so full values never reach
            // the log string; the URL and description are printed whole.
            return "LargeFirmwareDesc{" +
                    "payloadDesc='" + payloadDesc + '\'' +
                    ", payloadBlobUrl='" + payloadBlobUrl + '\'' +
                    ", payloadBlobSha256='" + StringUtils.getShortenedString(payloadBlobSha256) + '\'' +
                    ", secretBlob='" + StringUtils.getShortenedString(secretBlob) + '\'' +
                    ", secretBlobIv='" + StringUtils.getShortenedString(secretBlobIv) + '\'' +
                    ", localStorageIdentifier='" + StringUtils.getShortenedString(getLocalStorageIdentifier()) + '\'' +
                    '}';
        }

        /**
         * Hash of the payload blob's SHA-256, used as its local storage identifier.
         */
        public String getLocalStorageIdentifier() {
            // Depends only on payloadBlobSha256, so descriptors with the same digest share one
            // stored identifier.
            return StringUtils.hash(payloadBlobSha256);
        }
    }
    public final Version desiredFirmwareVersion;
    public final String desiredFirmwareImage;
    public final String desiredFirmwareCrc;
    public final String desiredFirmwareCmac;
    public final int desiredFirmwareDeliberateAbortCount;

    public final List<TagInstruction> instructions;

    public final List<LogChunkDesc> missingLogChunks;

    public final String sessionKey;
    public final String sessionKeyHash;
    public final LargeFirmwareDesc desiredApuFirmware;

    /**
     * Decoded view of the tag status, separate from the firmware fields above.
     */
    public final DecodedTagStatus tagStatus;

    /**
     * The lists are stored as the given references, so later changes to them show through this
     * object.
     */
    public TagConnectionResponse(Version desiredFirmwareVersion, String desiredFirmwareImage, String desiredFirmwareCrc, String desiredFirmwareCmac, int desiredFirmwareDeliberateAbortCount, List<LogChunkDesc> missingLogChunks, List<TagInstruction> instructions, String sessionKey, String sessionKeyHash, LargeFirmwareDesc desiredApuFirmware, DecodedTagStatus tagStatus) {
        this.desiredFirmwareVersion = desiredFirmwareVersion;
        this.desiredFirmwareImage = desiredFirmwareImage;
        this.desiredFirmwareCrc = desiredFirmwareCrc;
        this.desiredFirmwareCmac = desiredFirmwareCmac;
        this.desiredFirmwareDeliberateAbortCount = desiredFirmwareDeliberateAbortCount;
        this.missingLogChunks = missingLogChunks;
        this.instructions = instructions;
        this.sessionKey = sessionKey;
        this.sessionKeyHash = sessionKeyHash;
        this.desiredApuFirmware = desiredApuFirmware;
        this.tagStatus = tagStatus;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass rather than instanceof, so a subclass instance never equals a
        // TagConnectionResponse.
        if (o == null || getClass() != o.getClass()) return false;
        TagConnectionResponse that = (TagConnectionResponse) o;
        // True only when all nine fields match; desiredApuFirmware, tagStatus and any
        // AppServerResponse state are not compared.
        return !(!Objects.equals(this.desiredFirmwareVersion, that.desiredFirmwareVersion) ||
                !Objects.equals(this.desiredFirmwareImage, that.desiredFirmwareImage) ||
                !Objects.equals(this.desiredFirmwareCrc, that.desiredFirmwareCrc) ||
                !Objects.equals(this.desiredFirmwareCmac, that.desiredFirmwareCmac) ||
                !Objects.equals(this.desiredFirmwareDeliberateAbortCount, that.desiredFirmwareDeliberateAbortCount) ||
                !Objects.equals(this.missingLogChunks, that.missingLogChunks) ||
                !Objects.equals(this.instructions, that.instructions) ||
                !Objects.equals(this.sessionKey, that.sessionKey) ||
                !Objects.equals(this.sessionKeyHash, that.sessionKeyHash));
    }

    @Override
    public int hashCode() {
        // Hashes the same nine fields equals compares, so equal objects hash alike.
        return Objects.hash(desiredFirmwareVersion, desiredFirmwareImage, desiredFirmwareCrc, desiredFirmwareCmac, desiredFirmwareDeliberateAbortCount, missingLogChunks, instructions, sessionKey, sessionKeyHash);
    }

    @Override
    public String toString() {
        return "TagConnectionResponse{" +
                "desiredFirmwareVersion=" + desiredFirmwareVersion +
                ", desiredFirmwareImage='" + StringUtils.getShortenedString(desiredFirmwareImage) + '\'' +
                (desiredFirmwareImage != null ? (" len=" + desiredFirmwareImage.length()) : "") +
                ", desiredFirmwareCrc='" + desiredFirmwareCrc + '\'' +
                ", desiredFirmwareCmac='" + desiredFirmwareCmac + '\'' +
                ", desiredFirmwareDeliberateAbortCount=" + desiredFirmwareDeliberateAbortCount +
                ", missingLogChunks=" + missingLogChunks +
                ", instructions=" + instructions +
                ", sessionKeyHash=" + sessionKeyHash +
                ", desiredApuFirmware=" + desiredApuFirmware +
                ", tagStatus=" + tagStatus +
                '}';
    }
}
