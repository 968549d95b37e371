package com.sydevo.aiartgenerator.data.room.artprompt

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Pass id 0 on insert so Room generates the key.
 */
@Entity
data class ArtPromptModel(
    @PrimaryKey(autoGenerate = true)
    var id: Int,
    @ColumnInfo("prompt")
    var prompt: String,
) {
}
