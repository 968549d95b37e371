/*
 * Room queries for saved text prompts, listed by descending id so the latest insert comes first,
 * plus insert, delete and a duplicate check.
 */
package com.sydevo.aiartgenerator.data.room.textprompt

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface TextPromptDao {

    @Query("select * from TextPromptModel ORDER BY id DESC")
    fun getAllPrompts(): List<TextPromptModel>

    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insert(textPromptModel: TextPromptModel)

    @Delete
    suspend fun delete(textPromptModel: TextPromptModel)

    /**
     * True when any row's prompt matches exactly, case included; the call runs on the caller's
     * thread.
     */
    @Query("select exists (select 1 from TextPromptModel where prompt ==:promptMessage)")
    fun isPromptExist(promptMessage: String): Boolean
}
