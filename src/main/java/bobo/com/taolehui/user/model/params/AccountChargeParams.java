/*
 * Carries a top-up request as a double amount and an int channel code; neither is checked, and
 * both read 0 until their setters run.
 */
package bobo.com.taolehui.user.model.params;

public class AccountChargeParams {
    private double amt;
    private int channelType;

    public void setAmt(double amt) {
        this.amt = amt;
    }

    public double getAmt() {
        return amt;
    }

    public int getChannelType() {
        return channelType;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

}
