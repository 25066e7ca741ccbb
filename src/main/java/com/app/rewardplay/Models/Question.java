/*
 * Firestore-mapped quiz question: an image URL, four option texts and the correct answer.
 * Documents are read in through the empty constructor and the bean getters and setters.
 */
package com.app.rewardplay.Models;

/**
 * An image quiz question from the Image_Quiz collection.
 * correctOption holds the text of the right option, not its number.
 */
public class Question {
    private String imageUrl;
    private String option1;
    private String option2;
    private String option3;
    private String option4;
    /**
     * Since it is stored as text, changing an option's wording in a document means changing this
     * field to match.
     */
    private String correctOption;

    /**
     * Firestore's toObject needs this empty constructor to build the object.
     */
    public Question() {
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getOption1() {
        return option1;
    }

    public void setOption1(String option1) {
        this.option1 = option1;
    }

    public String getOption2() {
        return option2;
    }

    public void setOption2(String option2) {
        this.option2 = option2;
    }

    public String getOption3() {
        return option3;
    }

    public void setOption3(String option3) {
        this.option3 = option3;
    }

    public String getOption4() {
        return option4;
    }

    public void setOption4(String option4) {
        this.option4 = option4;
    }

    public String getCorrectOption() {
        return correctOption;
    }

    public void setCorrectOption(String correctOption) {
        this.correctOption = correctOption;
    }
}
