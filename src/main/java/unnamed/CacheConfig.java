/*
 * Serializable cache settings: a cache location, two CacheSource descriptions, and tuning values
 * such as timeouts, retry limits, sizes and flags. The getters for file name, tag, index,
 * timestamp and default mode each call isUsingSecondarySource first. They read the secondary
 * source when it is active, else the primary, and fall back to null, 0 or true when the primary is
 * null. getFile joins url, used as a directory, with that chosen file name. Extra per-config data
 * lives in the attributes map, reached through synchronized accessors, and in a JSONObject read
 * with opt-style lookups.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import java.io.File;
import java.io.Serializable;
import java.util.HashMap;

import org.json.JSONObject;

public abstract class CacheConfig implements Serializable {
   private String url;
   private CacheSource primarySource;
   private CacheSource secondarySource;
   private String description;
   private int bufferSize;
   public int concurrency;
   private boolean visible;
   private boolean cacheable;
   private String tag;
   public String name;
   private int maxEntries;
   public int minSize;
   private boolean encrypted;
   private boolean enabled;
   private long expireTime;
   private int storageType;
   private int readTimeout;
   private int writeTimeout;
   private int connectTimeout;
   private int retryLimit;
   private int retryDelay;
   private int sizeBytes = 204800;
   private int sourceType = 0;
   private int scale = 0;
   /**
    * -1.0F marks an unset volume; getVolume returns the field as it is, so callers see -1.0F until
    * a subclass assigns a value.
    */
   protected float volume = -1.0F;
   private int sourceMode = 0;
   /**
    * getAttribute and setAttribute lock on this config around map access; code that uses the
    * public field directly does not take that lock.
    */
   public final HashMap<String, Object> attributes = new HashMap();
   /**
    * Starts empty, so getPitayaCacheSize yields 0 until a caller adds keys to the object returned
    * by getJsonParams, which is this same instance.
    */
   private JSONObject jsonParams = new JSONObject();
   private boolean prefetch;
   private final int priority;

   /**
    * bufferSize is zeroed and then overwritten by the argument; the three timeouts start at 10000,
    * retryDelay at 0 and concurrency at 1. Fields not set here keep Java defaults, so storageType
    * 0 leaves isPersistent and isExclusive false.
    */
   public CacheConfig(String url, CacheSource primarySource, CacheSource secondarySource, int bufferSize, int sourceMode, int priority) {
      this.url = url;
      this.bufferSize = 0;
      this.readTimeout = 10000;
      this.writeTimeout = 10000;
      this.connectTimeout = 10000;
      this.retryDelay = 0;
      this.primarySource = primarySource;
      this.secondarySource = secondarySource;
      this.bufferSize = bufferSize;
      this.sourceMode = sourceMode;
      this.priority = priority;
      this.concurrency = 1;
   }

   public int getPitayaCacheSize() {
      // optInt returns 0 when the key is missing or its value cannot be read as a number.
      return this.jsonParams.optInt("pitaya_cache_size", 0);
   }

   public int getWriteTimeout() {
      return this.writeTimeout;
   }

   public boolean isEnabled() {
      return this.enabled;
   }

   public CacheSource getPrimarySource() {
      return this.primarySource;
   }

   public String getSourceTag() {
      // Example: sourceMode 1 with a secondary tag "hd" on API 26 gives "hd"; on API 25 the
      // primary's tag is returned instead, or null when there is no primary.
      return this.isUsingSecondarySource()?this.secondarySource.tag:(this.primarySource != null?this.primarySource.tag:null);
   }

   public int getPriority() {
      return this.priority;
   }

   public int getBufferSize() {
      return this.bufferSize;
   }

   public boolean isVisible() {
      return this.visible;
   }

   public File getFile() {
      String filename = this.getFileName();
      // Example: url "/data/cache" and file name "a.bin" give /data/cache/a.bin; a null url or
      // null name yields null instead of a File.
      return this.url != null && filename != null? new File(this.url, filename):null;
   }

   public boolean isCacheable() {
      return this.cacheable;
   }

   public JSONObject getJsonParams() {
      return this.jsonParams;
   }

   public synchronized Object getAttribute(String key) {
      return this.attributes.get(key);
   }

   public int getMaxEntries() {
      return this.maxEntries;
   }

   public int getSourceIndex() {
      return this.isUsingSecondarySource()?this.secondarySource.getIndex():(this.primarySource != null?this.primarySource.getIndex():0);
   }

   public long getExpireTime() {
      return this.expireTime;
   }

   public int getRetryLimit() {
      return this.retryLimit;
   }

   public float getVolume() {
      return this.volume != -1.0F?this.volume:-1.0F;
   }

   public boolean isPersistent() {
      // Storage types 1 and 2 count as persistent; only 2 is also exclusive, and any other value
      // is neither.
      return this.storageType == 1 || this.storageType == 2;
   }

   // The secondary source is used only in mode 1, when it has a tag, on API 26 and above.
   public boolean isUsingSecondarySource() {
      // TextUtils.isEmpty treats null and "" alike, so a secondary source without a tag makes
      // every source getter fall back to the primary.
      return (this.sourceMode == 1 && this.secondarySource != null && !TextUtils.isEmpty(this.secondarySource.tag) && Build.VERSION.SDK_INT >= 26);
   }

   public boolean isDefault() {
      // With no source at all, the config counts as default.
      return this.isUsingSecondarySource()?this.secondarySource.mode == 0:(this.primarySource != null?this.primarySource.mode == 0:true);
   }

   public String getFileName() {
      return this.isUsingSecondarySource()?this.secondarySource.getFileName():(this.primarySource != null?this.primarySource.getFileName():null);
   }

   public boolean isExclusive() {
      return this.storageType == 2;
   }

   public boolean isPrefetch() {
      return this.prefetch;
   }

   public long getTimestamp() {
      return this.isUsingSecondarySource()?this.secondarySource.timestamp:(this.primarySource != null?this.primarySource.timestamp:0L);
   }

   public boolean isEncrypted() {
      return this.encrypted;
   }

   public int getReadTimeout() {
      return this.readTimeout;
   }

   public int getConnectTimeout() {
      return this.connectTimeout;
   }

   public int getRetryDelay() {
      return this.retryDelay;
   }

   public CacheSource getSecondarySource() {
      return this.secondarySource;
   }

   public void setRetryLimit(int retryLimit) {
      this.retryLimit = retryLimit;
   }

   public void setRetryDelay(int retryDelay) {
      this.retryDelay = retryDelay;
   }

   public void setConnectTimeout(int connectTimeout) {
      this.connectTimeout = connectTimeout;
   }

   public void setDescription(String description) {
      this.description = description;
   }

   public void setCacheable(boolean cacheable) {
      this.cacheable = cacheable;
   }

   public void setTag(String tag) {
      this.tag = tag;
   }

   public void setName(String name) {
      this.name = name;
   }

   public void setMaxEntries(int maxEntries) {
      this.maxEntries = maxEntries;
   }

   public void setMinSize(int minSize) {
      this.minSize = minSize;
   }

   public void setEncrypted(boolean encrypted) {
      this.encrypted = encrypted;
   }

   public void setEnabled(boolean enabled) {
      this.enabled = enabled;
   }

   public String getUrl() {
      return this.url;
   }

   public void setStorageType(int storageType) {
      this.storageType = storageType;
   }

   public void setReadTimeout(int readTimeout) {
      this.readTimeout = readTimeout;
   }

   public void setUrl(String url) {
      this.url = url;
   }

   public void setExpireTime(long expireTime) {
      this.expireTime = expireTime;
   }

   public void setVisible(boolean visible) {
      this.visible = visible;
   }

   public synchronized void setAttribute(String key, Object value) {
      this.attributes.put(key, value);
   }

   public void setWriteTimeout(int writeTimeout) {
      this.writeTimeout = writeTimeout;
   }
}
