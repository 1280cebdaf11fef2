package com.valmelor.base_api_plugin.db.entity

import com.valmelor.base_api_plugin.db.model.FileEntry

/**
 * The file record FileSync starts from: a FileEntry with the default path.
 */
class DefaultFileEntity : FileEntry()
