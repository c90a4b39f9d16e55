/*
 * Uploads files to an S3 bucket using short-lived session credentials taken from AwsTokens.
 * uploadFile builds the S3 client on first use through createClient, which reads the current
 * tokens, sets a 15-second connection timeout and resolves the region with getRegion. The client
 * is kept between uploads. After any AWS client error it is dropped together with the cached
 * tokens, so the next upload goes back through createClient with fresh tokens.
 */
package com.talvario.sdk;

import com.amazonaws.AmazonClientException;
import com.amazonaws.ClientConfiguration;
import com.amazonaws.auth.BasicSessionCredentials;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.ObjectMetadata;
import com.amazonaws.services.s3.model.PutObjectRequest;
import com.amazonaws.services.s3.model.PutObjectResult;
import com.talvario.sdk.types.AwsTokens;

import java.io.File;

class AwsS3Uploader implements TickSender {
    private final String userId;
    private final String folder;
    private final String bucket;
    private final String endpoint;
    private final String regionName;
    /**
     * Created on the first upload and reused until a client error. It keeps the tokens that were current
     * when it was built.
     */
    private AmazonS3Client s3Client;
    
    public AwsS3Uploader(String userId, String folder, String bucket, String endpoint, String regionName) {
        this.userId = userId;
        this.folder = folder;
        this.bucket = bucket;
        this.endpoint = endpoint;
        this.regionName = regionName;
    }
    
    /**
     * Tries Regions.fromName first. If that gives no usable Region, four names are matched by
     * hand, and any other string falls back to us-east-1 with a warning.
     */
    private Region getRegion() {
        String regionString = regionName;
        
        Regions r = Regions.fromName(regionString);
        if (r!=null) {
            Region result = Region.getRegion(r);
            
            if (result!=null) {
                CLog.v("AwsS3Uploader", "Using region " + result);
                return result;
            }
        }
        
        Region result;
        if ("us-west-2".equals(regionString)) {
            result = Region.getRegion(Regions.US_WEST_2);
        } else if ("us-west-1".equals(regionString)) {
            result = Region.getRegion(Regions.US_WEST_1);
        } else if ("eu-west-1".equals(regionString)) {
            result = Region.getRegion(Regions.EU_WEST_1);
        } else if ("us-east-1".equals(regionString)) {
            result = Region.getRegion(Regions.US_EAST_1);
        } else {
            CLog.w("AwsS3Uploader", "Unknown region with regionstring " + regionString + "; defaulting to us-east-1");
            result = Region.getRegion(Regions.US_EAST_1);
        }
        return result;
    }

    @Override
    public boolean uploadFile(int tick, final File file) throws UploaderException {
        // The client is built lazily. When AwsTokens has no tokens, createClient returns null and
        // the upload fails with an exception rather than returning false.
        if (s3Client == null) {
            s3Client = createClient();
            if (s3Client == null) {
                throw new UploaderException(tick + " Could not create AWS client");
            }
        }
        
        if (userId == null) {
            throw new UploaderException(tick + " Cannot uploadAndDeleteOneFile without valid userID");
        }

        final long length = file.length();
        // The object key is userId/folder/file name: userId 42, folder trips and file t7.bin give
        // 42/trips/t7.bin. A file with the same name in the same folder replaces the earlier
        // object.
        final String key = userId + "/" + folder + "/" + file.getName();
        final boolean[] isSuccess = {false};

        ObjectMetadata metadata = new ObjectMetadata();
        // Asks S3 to encrypt the stored object server-side with AES-256.
        metadata.setSSEAlgorithm(ObjectMetadata.AES_256_SERVER_SIDE_ENCRYPTION);
        PutObjectRequest req = new PutObjectRequest(bucket, key, file);
        req.setMetadata(metadata);

        try {
            PutObjectResult result = s3Client.putObject(req);
            CLog.v("AwsS3Uploader", tick + " result=" + result.getETag());
            isSuccess[0] = true;
        } catch (AmazonClientException e) {
            CLog.w("AwsS3Uploader", "uploadOneFile: " + e);

            // Invalidate the AWS tokens after a client error.
            AwsTokens.invalidate();
            s3Client = null;
        } catch (Exception e) {
            CLog.e("AwsS3Uploader", tick + " uploadAndDeleteOneFile " + file.getName() + " size=" + length, e);
        }
        return isSuccess[0];
    }
    
    public AmazonS3Client createClient() {
        final AwsTokens tokens = AwsTokens.get();
        if (tokens == null) {
            CLog.v("AwsS3Uploader", "Cannot create AmazonS3Client without tokens");
            return null;
        }
        ClientConfiguration cc = new ClientConfiguration();
        
        // Allows 15 seconds to open a connection.
        cc.setConnectionTimeout(15000); // milliseconds
        
        AmazonS3Client client = new AmazonS3Client(new BasicSessionCredentials(
                tokens.accessKey, 
                tokens.secretKey, 
                tokens.sessionToken), cc);
        
        String endpoint = this.endpoint;
        
        Region region = getRegion();
        
        client.setRegion(region);
        // setEndpoint runs after setRegion so the configured endpoint replaces the one the region
        // would select.
        client.setEndpoint(endpoint);
        
        CLog.v("AwsS3Uploader", "creating AmazonS3Client endpoint=" + endpoint + " region=" + region + " token=" + AwsTokens.get());
        return client;
    }
}
