package com.baidu.brain.common;

import com.baidu.bair.impl.util.storage.FileUtils2;

import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lombok.SneakyThrows;

public class FileNameUtil {
  /**
   * SneakyThrows lets checked exceptions such as MalformedURLException leave without a throws
   * clause.
   */
  @SneakyThrows
  public static String buildCacheName(String appKey, String url) {
    try {
      URL urlObj = new URL(url);
      String ext = "";
      Pattern pppp = Pattern.compile("(\\.\\w+)$");
      Matcher ma = pppp.matcher(urlObj.getFile());
      if (ma.find()) {
        ext = ma.group(1);
      }
      
      String fileNane = FileUtils2.md5(appKey);
      
      // 判断是否相同,URL相同抛出异常
      if (fileNane.equals(url)) {
        throw new Exception();
      }
      
      return fileNane + ext;
    } catch (Exception e) {
      throw e;
    }
  }
}
