package com.teldazo.app.ui.game

 /**
  * The betting grid's onTotalChanged. It does nothing: the totals shown are those of the added
  * bids.
  */
 val ignoreTotalChange = {
      }
