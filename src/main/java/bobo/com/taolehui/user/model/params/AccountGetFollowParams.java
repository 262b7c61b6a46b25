/*
 * Carries one int follow type for a follow-list query; it reads 0 until setFollow_type is called.
 */
package bobo.com.taolehui.user.model.params;

public class AccountGetFollowParams {
    private int follow_type;

    public void setFollow_type(int follow_type){
        this.follow_type = follow_type;
    }
    public int getFollow_type(){
        return this.follow_type;
    }
}
