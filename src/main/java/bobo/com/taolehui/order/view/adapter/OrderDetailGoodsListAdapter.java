/*
 * Supplies goods rows for an AdapterView from a fixed list of order goods items. getView inflates
 * a new row on every call and ignores convertView, so no state carries from one row to the next.
 * It fills the item's text fields, quantity with unit, total money and first image. A null list
 * counts as zero rows.
 */
package bobo.com.taolehui.order.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import bobo.com.taolehui.R;
import bobo.com.taolehui.order.model.response.OrderGetOrderResponse;
import bobo.general.common.utils.NumberFormatUtils;
import bobo.general.common.utils.ResourceUtils;

import com.bumptech.glide.Glide;

import java.util.List;

public class OrderDetailGoodsListAdapter extends BaseAdapter {
    private List<OrderGetOrderResponse.GoodsItem> list;
    private LayoutInflater inflater;
    private Context mContext;

    public OrderDetailGoodsListAdapter(Context mContext, List<OrderGetOrderResponse.GoodsItem> list) {
        this.list = list;
        inflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // A null list yields 0, so the view asks for no row positions and getItem never touches
        // the null list.
        return list == null ? 0 : list.size();
    }

    @Override
    public OrderGetOrderResponse.GoodsItem getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change whenever rows move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflating with a null parent means the root's layout parameters from the XML are not
        // applied. Because no view is reused, an image slot left empty when there are no images
        // cannot show another row's picture.
        View itemView = inflater.inflate(R.layout.list_detail_goods_item, null);
        OrderGetOrderResponse.GoodsItem item = getItem(position);
        if (item == null) return itemView;
        TextView tvGoodsId_xinghao = (TextView) itemView.findViewById(R.id.tv_xinghao);
        tvGoodsId_xinghao.setText(item.getGoods_id() + "、" + ResourceUtils.getString(R.string.xinghao) + item.getMpn());
        TextView tvCs = (TextView) itemView.findViewById(R.id.tv_cs);
        tvCs.setText(ResourceUtils.getString(R.string.changshang) + item.getBrand_name());
        TextView tvLiebie = (TextView) itemView.findViewById(R.id.tv_liebei);
        tvLiebie.setText(ResourceUtils.getString(R.string.leibie) + item.getCategory_name());
        TextView tvDC = (TextView) itemView.findViewById(R.id.tv_dc);
        tvDC.setText(ResourceUtils.getString(R.string.dchao) + item.getDcn());
        TextView tvMiaoshu = (TextView) itemView.findViewById(R.id.tv_miaoshu);
        tvMiaoshu.setText(item.getProduct_desc());
        TextView tvshulian = (TextView) itemView.findViewById(R.id.tv_danjiashuliang);
        tvshulian.setText(NumberFormatUtils.double2Str(item.getBuy_amount()) + item.getGoods_unit());
        TextView tvMoney = (TextView) itemView.findViewById(R.id.tv_money);
        // Only a positive total is shown; zero or a negative value hides the money view.
        if (item.getTotal_money() > 0) {
            tvMoney.setVisibility(View.VISIBLE);
            tvMoney.setText("¥" + NumberFormatUtils.double2Str(item.getTotal_money()));
        } else {
            tvMoney.setVisibility(View.GONE);
        }
        ImageView ivPic = (ImageView) itemView.findViewById(R.id.iv_pic);
        List<OrderGetOrderResponse.ImgItem> imglist = item.getImglist();
        if (imglist != null && imglist.size()>0) {
            Glide.with(mContext).load(imglist.get(0).getImg_url() + "?x-oss-process=style/small").into(ivPic);
        }
        return itemView;
    }
}
