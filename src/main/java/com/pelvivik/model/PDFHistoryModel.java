package com.pelvivik.model;

import com.helper.model.HistoryModelResponse;

/**
 * A row of pdf_history: one opening of a PDF.
 */
public class PDFHistoryModel extends HistoryModelResponse {
}
