/*
 * An unchecked exception carrying a ServerError made of a name, status, message, error code and
 * stack. ServerError has getters only, so code outside it cannot set those fields, and Invalid()
 * returns one with every field null.
 */
package com.elrovan.model.client.shared_entities;

public class ExtendedApiError extends RuntimeException {

    public ExtendedApiError.ServerError getError() {
        return error;
    }

    /**
     * This field is public and no constructor here sets it, so getError returns null until
     * something assigns it.
     */
    public ServerError error;

    public static class ServerError {

        public static ServerError Invalid() {
            return new ServerError();
        }


        public String getName() {
            return name;
        }

        public Integer getStatus() {
            return status;
        }

        public String getMessage() {
            return message;
        }

        public Integer getErrorCode() {
            return errorCode;
        }

        public String getStack() {
            return stack;
        }

        private String name;
        private Integer status;
        private String message;
        private Integer errorCode;
        private String stack;

        public void print() {
            new StringBuilder("NAME:").append(name);
            new StringBuilder("MESSAGE:").append(message);
            new StringBuilder("STATUS:").append(status);
            new StringBuilder("ERROR CODE:").append(errorCode);
        }
    }

}
