package com.ralnoro.solutions.odcs.data;

/*synthetic*/ class TxnManager$1 {

}
