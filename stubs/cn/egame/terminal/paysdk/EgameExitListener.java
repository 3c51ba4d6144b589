// Stand-in for China Telecom's Egame exit listener (a billing service, not rebuilt here).
package cn.egame.terminal.paysdk;

public interface EgameExitListener {

	void exit();

	void cancel();
}
