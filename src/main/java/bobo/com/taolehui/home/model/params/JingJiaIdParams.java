/*
 * Holds one long jingjia_id, which reads back as 0 until its setter runs.
 */
package bobo.com.taolehui.home.model.params;

public class JingJiaIdParams {

    private long jingjia_id;

    public long getJingjia_id() {
        return jingjia_id;
    }

    public void setJingjia_id(long jingjia_id) {
        this.jingjia_id = jingjia_id;
    }
}
