package com.galbeto.trust.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.galbeto.trust.manager.UserManager

@Database(entities = [MessageHistoryBean::class,UnreadMessageCountBean::class], version = 2)
abstract class MessageDatabase : RoomDatabase() {

    abstract fun messageHistoryDao(): MessageHistoryDao
    abstract fun unreadMessageCountDao(): UnreadMessageCountDao

    companion object {

        @Volatile
        private var INSTANCE: MessageDatabase? = null

        // Id of the user whose database INSTANCE was built for
        @Volatile
        var uid: String = ""

        /**
         * Reuse the cached instance only while uid matches the signed-in user's id; otherwise
         * close it and build a database for the current user, checked again under the lock.
         */
        fun getInstance(context: Context): MessageDatabase = if (uid == UserManager.instance.user?.userId&&INSTANCE != null) {
            INSTANCE!!

        }else{
            synchronized(this) {
                if (uid == UserManager.instance.user?.userId && INSTANCE != null) INSTANCE!!
                else buildDatabase(context).also { INSTANCE?.close(); INSTANCE = it; uid = UserManager.instance.user?.userId ?: "" }
            }
        }
         private fun buildDatabase(context: Context): MessageDatabase {
                // One file per user, named from the user id. A version change without a migration
                // drops and recreates the tables, losing stored messages.
                return Room.databaseBuilder(
                    context.applicationContext,
                    MessageDatabase::class.java,
                    UserManager.instance.user?.userId+"_message.db"
                ).addCallback(object : RoomDatabase.Callback() {
                    override fun onCreate(db: SupportSQLiteDatabase) {
                        super.onCreate(db)
                        // Runs only when the database file is first created.
                        uid = UserManager.instance.user?.userId?:""
                    }
                }).fallbackToDestructiveMigration().build();

        }

    }
}
