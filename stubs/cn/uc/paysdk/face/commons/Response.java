// Stand-in for the UC pay SDK's answer (a billing service, not rebuilt here).
package cn.uc.paysdk.face.commons;

public class Response {

	private final int type;
	private final String data;
	private String message;

	public Response(int type, String data, String message) {
		this.type = type;
		this.data = data;
		this.message = message;
	}

	public int getType() {
		return type;
	}

	public String getData() {
		return data;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
