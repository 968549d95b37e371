/*
 * Room queries for saved art prompts: a newest-first listing by descending id, insert, delete by
 * primary key, and an exact-text existence check.
 */
package com.sydevo.aiartgenerator.data.room.artprompt

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ArtPromptDao {

    @Query("select * from ArtPromptModel ORDER BY id DESC")
    fun getAllPrompts(): List<ArtPromptModel>

    /**
     * A repeated id throws under ABORT; an id of 0 gets a new generated key.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insert(artPromptModel: ArtPromptModel)

    @Delete
    suspend fun delete(artPromptModel: ArtPromptModel)

    @Query("select exists (select 1 from ArtPromptModel where prompt ==:promptMessage)")
    fun isPromptExist(promptMessage: String): Boolean
}
