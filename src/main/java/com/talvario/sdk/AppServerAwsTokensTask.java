/*
 * Requests AWS tokens from /mobile/v3/get_aws_tokens with no payload and hands the parsed
 * AwsTokens to AwsTokens.set. handleResult returns SUCCESS when storing and logging succeed, and
 * LOCAL_FAILURE when either throws, including when the tokens are null. A network error is only
 * logged, with the inherited httpCode.
 */
package com.talvario.sdk;

import com.talvario.sdk.internal.types.NetworkResultStatus;
import com.talvario.sdk.types.AwsTokens;
import com.talvario.sdk.types.NetworkException;
import com.google.gson.reflect.TypeToken;

public class AppServerAwsTokensTask extends AppServerTask<Void, AwsTokens> {

	public AppServerAwsTokensTask(CoreEnv coreEnv) {
		// passing in null for payload
		super(coreEnv, null, null, new TypeToken<AwsTokens>(){}.getType(), "AppServerAwsTokensTask");
	}

	@Override
	public String getPath() {
		return "/mobile/v3/get_aws_tokens";
	}

	@Override
	public NetworkResultStatus handleResult(AwsTokens awsTokens) {
		try {
			AwsTokens.set(awsTokens);
			CLog.v("AppServerAwsTokensTask", "refreshed AWS tokens OK expiration="+awsTokens.expiration);
			return NetworkResultStatus.SUCCESS;
		}
		catch (Exception e) {
			CLog.e("AppServerAwsTokensTask", "Json exception refreshing tokens", e);
			return NetworkResultStatus.LOCAL_FAILURE;
		}
	}

	@Override
	public void handleNetworkError(NetworkException e) {
		CLog.i("AppServerAwsTokensTask", "failed to refresh AWS tokens code="+httpCode);
	}

	@Override
	public String getTag() {
		return "AppServerAwsTokensTask";
	}
}
