package com.sydevo.aiartgenerator.data.room.textprompt

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Use id 0 for new rows so Room assigns one.
 */
@Entity
data class TextPromptModel(
    @PrimaryKey(autoGenerate = true)
    var id: Int,
    @ColumnInfo("prompt")
    var prompt: String,
) {
}
