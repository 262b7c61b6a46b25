/*
 * Carries one follow action: the long id of the target, a follow type and an operation type. The
 * two types are int codes that this class stores without checking, and all three fields read 0
 * until set.
 */
package bobo.com.taolehui.user.model.params;

public class AccountHandleFollowParams {
    private long follow_id;
    private int follow_type;
    private int op_type;

    public long getFollow_id() {
        return follow_id;
    }

    public int getFollow_type() {
        return follow_type;
    }

    public int getOp_type() {
        return op_type;
    }

    public void setFollow_id(long follow_id) {
        this.follow_id = follow_id;
    }

    public void setFollow_type(int follow_type) {
        this.follow_type = follow_type;
    }

    public void setOp_type(int op_type) {
        this.op_type = op_type;
    }
}
