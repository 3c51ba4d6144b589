// Stand-in for the UC pay SDK's listener (a billing service, not rebuilt here).
package cn.uc.paysdk.face.commons;

public interface SDKCallbackListener {

	void onSuccessful(int code, Response response);

	void onErrorResponse(SDKError error);
}
