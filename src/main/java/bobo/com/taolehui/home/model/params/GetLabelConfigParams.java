/*
 * Wraps a list of getLableConfig entries, each holding a base_label_type, a title, an isshow value
 * and a label_type behind plain accessors.
 */
package bobo.com.taolehui.home.model.params;

import java.util.List;

public class GetLabelConfigParams {

    /**
     * Stays null until setList runs; the setter keeps the given list itself, so later changes to
     * that list are visible through getList.
     */
    private List<getLableConfig> list;

    public List<getLableConfig> getList() {
        return list;
    }

    public void setList(List<getLableConfig> list) {
        this.list = list;
    }

    /**
     * Declared static, so entries can be created with new without an enclosing
     * GetLabelConfigParams instance.
     */
    public static class getLableConfig {
        private int base_label_type;
        private String title;
        /**
         * An int rather than a boolean, so the setter accepts any int value.
         */
        private int isshow;
        private int label_type;

        public int getBase_label_type() {
            return base_label_type;
        }

        public void setBase_label_type(int base_label_type) {
            this.base_label_type = base_label_type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getIsshow() {
            return isshow;
        }

        public void setIsshow(int isshow) {
            this.isshow = isshow;
        }

        public int getLabel_type() {
            return label_type;
        }

        public void setLabel_type(int label_type) {
            this.label_type = label_type;
        }
    }
}
