/*
 * Pairs one MessageEach with the thread id it belongs to, with getters and setters.
 */
package com.galvimex.textmessages.model;

public class chatByThreadDB {
        /**
         * Left at 0 by the constructor; only setCursorIDchatByThreadDB assigns it.
         */
        private int cursorIDchatByThreadDB;
        private MessageEach messageEach;
        private String threadId;

        public chatByThreadDB(String threadId, MessageEach messageEach) {
            // This thread id is stored apart from the message's own threadid, and the constructor
            // does not check that the two agree.
            this.threadId = threadId;
            this.messageEach = messageEach;
        }

        // Getters and setters
        public MessageEach getMessageEach() {
            return messageEach;
        }

        public void setMessageEach(MessageEach messageEach) {
            this.messageEach = messageEach;
        }

        public String getThreadId() {
            return threadId;
        }

        public void setThreadId(String threadId) {
            this.threadId = threadId;
        }

    public int getCursorIDchatByThreadDB() {
        return cursorIDchatByThreadDB;
    }

    public void setCursorIDchatByThreadDB(int cursorIDchatByThreadDB) {
        this.cursorIDchatByThreadDB = cursorIDchatByThreadDB;
    }
}
