/*
 * Holds one long seq_id, which is 0 until setSeq_id is called.
 */
package bobo.com.taolehui.home.model.params;

public class SeqIdParams {
    private long seq_id;

    public long getSeq_id() {
        return seq_id;
    }

    public void setSeq_id(long seq_id) {
        this.seq_id = seq_id;
    }
}
