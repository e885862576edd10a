/* Create Map: code template of the analytics server code folder. */
/* Generated SAS code will be placed here */
