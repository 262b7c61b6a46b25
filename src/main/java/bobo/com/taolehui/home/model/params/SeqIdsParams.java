/*
 * Holds seq_ids as a single String, null until set; this class imposes no format on its contents.
 */
package bobo.com.taolehui.home.model.params;

public class SeqIdsParams {

    private String seq_ids;

    public String getSeq_ids() {
        return seq_ids;
    }

    public void setSeq_ids(String seq_ids) {
        this.seq_ids = seq_ids;
    }
}
