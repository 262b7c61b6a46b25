/*
 * Scans the log folder given by PathHelper.externalFCLog and posts one UploadAbnormalLogEvent per
 * eligible file, carrying its base name and UTF-8 text, for bus subscribers to handle. A file
 * qualifies when its name ends in .log and its base name is non-empty and lacks _UpLoaded. This
 * service never renames, deletes or marks files, so a file drops out of later runs only if
 * something else changes its name.
 */
package bobo.com.taolehui.service;

import android.app.IntentService;
import android.content.Intent;

import bobo.com.taolehui.home.model.event.UploadAbnormalLogEvent;
import bobo.general.common.busManger.BusManager;
import bobo.general.common.utils.FileUtils;
import bobo.general.common.utils.Logger;
import bobo.general.common.utils.PathHelper;
import bobo.general.common.utils.StringUtils;

import java.io.File;

/**
 * 上传服务：本地日志
 */

public class UploadAbnormalLogService extends IntentService {

    public UploadAbnormalLogService() {
        super("UploadAbnormalLogService");
    }

    public UploadAbnormalLogService(String name) {
        super(name);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Logger.i("====UploadAbnormalLogService===","启动服务执行了");
        try {
            String fcLogPath = PathHelper.externalFCLog();
            if(FileUtils.isFolderExist(fcLogPath)){
                File file = new File(fcLogPath);
                File[] files = file.listFiles();
                // listFiles returns null when the path cannot be listed, so this check skips the
                // loop instead of throwing.
                if(files != null){
                    for (File logFile : files){
                        if(logFile != null){
                            String fileNaN = logFile.getName();
                            if(fileNaN.endsWith(".log")){
                                // Cuts at the last dot: crash_01.log gives crash_01, and a file
                                // named just .log gives an empty name that the next check rejects.
                                String fileName = fileNaN.substring(0, fileNaN.lastIndexOf(".")).toString();
                                Logger.i("===FileName===","文件名："+fileName);
                                if(!StringUtils.isEmpty(fileName) && !fileName.contains("_UpLoaded")){
                                    StringBuilder fileContent = FileUtils.readFile(logFile,"UTF-8");
                                    if(fileContent != null){
                                        UploadAbnormalLogEvent eventBus = new UploadAbnormalLogEvent(fileName,fileContent.toString());
                                        BusManager.getBus().post(eventBus);
                                    }
                                }
                            }
                        }
                    }
                }

            }
        }catch (Exception e){
            // An exception ends the whole loop, so files after the failing one wait for the next
            // start of the service.
            Logger.i("====UploadAbnormalLogService===","Exception："+e.getMessage());
        }
    }
}
