/*
 * Declares the Room database holding the TextPromptModel and ArtPromptModel tables at schema
 * version 2; Module builds it once and hands out each DAO from these abstract accessors, which
 * Room implements.
 */
package com.sydevo.aiartgenerator.data.room

import androidx.room.Database
import androidx.room.RoomDatabase
import com.sydevo.aiartgenerator.data.room.artprompt.ArtPromptDao
import com.sydevo.aiartgenerator.data.room.artprompt.ArtPromptModel
import com.sydevo.aiartgenerator.data.room.textprompt.TextPromptDao
import com.sydevo.aiartgenerator.data.room.textprompt.TextPromptModel

@Database(
    entities = [TextPromptModel::class, ArtPromptModel::class],
    version = 2, exportSchema = true
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun textPromptDao(): TextPromptDao
    abstract fun artPromptDao(): ArtPromptDao

}
