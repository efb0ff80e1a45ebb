/*
 * File filter that accepts a file only when TextUtil.isBlank holds for the extension
 * FileUtil.extension returns for it.
 */
package io.bidmachine.util.cache;

import java.io.File;
import java.io.FileFilter;

import unnamed.FileUtil;
import unnamed.TextUtil;

public final class CacheFileFilter implements FileFilter {

    @Override
    public boolean accept(File file) {
        CacheDependencies dependencies = MediaFileCacheManager.defaultDependencies;
        return TextUtil.isBlank(FileUtil.extension(file));
    }
}
