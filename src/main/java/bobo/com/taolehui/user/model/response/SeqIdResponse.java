/*
 * Carries one returned long seq_id, which reads 0 until set.
 */
package bobo.com.taolehui.user.model.response;

public class SeqIdResponse {
    private long seq_id;

    public long getSeq_id() {
        return seq_id;
    }

    public void setSeq_id(long seq_id) {
        this.seq_id = seq_id;
    }
}
