/*
 * Request body holding a single int count, written through its one setter.
 */
package bobo.com.taolehui.home.model.params;

/**
 * Request body with one count, e.g. how many ads to fetch.
 */
public class NumParams {

    private int num;

    public void setNum(int num) {
        this.num = num;
    }
}
