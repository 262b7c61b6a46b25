/*
 * Loads a three-level province, city and district list from the CityJson.txt asset and flattens it
 * into three index-aligned lists for cascading pickers. initCity reads and parses the JSON with
 * Gson on a new thread, then setCityArrayList builds fresh lists and assigns them to volatile
 * fields, so the getters return the previous lists until that assignment. Entry i of options1Items
 * is a province, entry i of options2Items holds its cities, and entry i of options3Items holds one
 * district list per city.
 */
package bobo.com.taolehui.utils;

import android.content.Context;
import android.content.res.AssetManager;

import bobo.com.taolehui.user.model.bean.CityItem;
import bobo.com.taolehui.user.model.bean.CityList;
import bobo.com.taolehui.user.model.bean.DistItem;
import bobo.general.common.utils.Logger;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Description: 城市级联工具Utils
 */
public class CityUtils {
    private Context mContext ;
    /**
     * Replaced by the Gson result on the worker thread; it becomes null if the asset could not be
     * read.
     */
    private List<CityList> citys = new ArrayList<>();
    volatile ArrayList<CityList> options1Items = new ArrayList<>();
    private volatile ArrayList<ArrayList<CityItem>> options2Items = new ArrayList<>();
    private volatile ArrayList<ArrayList<ArrayList<DistItem>>> options3Items = new ArrayList<>();
    public CityUtils(Context context){
        mContext = context;
    }

    /**
     * Parsing runs on a new thread, so the getters return the earlier (possibly empty) lists until
     * setCityArrayList finishes. A null context does nothing.
     */
    public void initCity(){
        if(mContext == null){
            return ;
        }
        citys.clear();
        new Thread(){
            @Override
            public void run() {
                // A read error yields null; Gson turns null input into a null result, which
                // setCityArrayList then ignores.
                String jsonData = getAreaJsonFromAssets(mContext,"CityJson.txt");
                citys = new Gson().fromJson(jsonData, new TypeToken<ArrayList<CityList>>() {
                }.getType());
                setCityArrayList();
            }
        }.start();
    }
    private static String getAreaJsonFromAssets(Context context, String fileName) {
        Context activity=context;
        AssetManager assetManager = activity.getAssets();
        try {
            InputStream is = assetManager.open(fileName);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Copies in 2048-byte chunks until read returns -1, then decodes the whole buffer at
            // once as UTF-8, so multi-byte characters split across chunks still decode correctly.
            byte[] buffer = new byte[2048];
            int len = 0;
            while ((len = is.read(buffer)) != -1) {
                baos.write(buffer, 0, len);
            }
            is.close();
            return baos.toString("utf-8");

        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public List<CityList> getCitys() {
        return citys;
    }

    /**
     * Lets a caller supply the provinces directly and then call setCityArrayList on them.
     */
    public void setCitys(List<CityList> citys) {
        this.citys = citys;
    }
    public void setCityArrayList(){
        if(citys == null ){
            return ;
        }
        if(citys.size()<=0){
            return ;
        }
        ArrayList<CityItem>options2Items2=null;
        ArrayList<ArrayList<DistItem>> options3Items2=null;
        final int size = citys.size();
        Logger.i("===citys===","size:"+size);
        // Starts from copies of the current lists and appends to them, so a second run adds every
        // province again after the first set.
        ArrayList<CityList> newOptions1 = new ArrayList<>(options1Items);
        ArrayList<ArrayList<CityItem>> newOptions2 = new ArrayList<>(options2Items);
        ArrayList<ArrayList<ArrayList<DistItem>>> newOptions3 = new ArrayList<>(options3Items);
        for(int i = 0;i<size;i++){
            if(i==size){
                return;
            }
            Logger.i("===citys===","i:"+i);
            // Null provinces and null cities are skipped in all affected lists together, which
            // keeps the three lists aligned by index.
            if(citys.get(i)!=null){
                newOptions1.add(citys.get(i));
                 options2Items2=new ArrayList<>();
                 options3Items2=new ArrayList<>();

                for(int j = 0;j<citys.get(i).getCity().size();j++){
                    if(citys.get(i).getCity().get(j) !=null){
                        options2Items2.add(citys.get(i).getCity().get(j));
                        ArrayList<DistItem>data3=new ArrayList<>();
                        data3.addAll(citys.get(i).getCity().get(j).getDist());
                        options3Items2.add(data3);
                    }
                }
                newOptions2.add(options2Items2);
                newOptions3.add(options3Items2);
            }
        }
        // The fields are replaced only after every new list is fully built, with options1Items
        // assigned last.
        options3Items = newOptions3;
        options2Items = newOptions2;
        options1Items = newOptions1;

    }

    /**
     * The getters return the field lists themselves, not copies.
     */
    public ArrayList<ArrayList<ArrayList<DistItem>>> getOptions3Items() {
        return options3Items;
    }

    public ArrayList<ArrayList<CityItem>> getOptions2Items() {
        return options2Items;
    }

    public ArrayList<CityList> getOptions1Items() {
        return options1Items;
    }
}
