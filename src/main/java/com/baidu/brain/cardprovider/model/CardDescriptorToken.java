/*
 * Empty package-private type used only as CardDescriptor's constructor token parameter.
 */
package com.baidu.brain.cardprovider.model;

class CardDescriptorToken {
}
