package com.lanrorex.habity.util;

import androidx.core.content.FileProvider;

/**
 * FileProvider 子类，供 Bugly 使用
 */
public class BuglyFileProvider extends FileProvider {
}
