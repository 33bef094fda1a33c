#!/usr/bin/env bash
# Unpacks the AAR dependencies (classes into target/classes, resources patched for aapt v1),
# links all resources with aapt into target/resources.ap_ and writes the R classes of the
# library packages and of the project packages that have no hand-written R.java.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aar-unpacked $T/generated-sources/r
mkdir -p $T/classes $T/aar-unpacked $T/generated-sources/r $T/test-classes/com/android/tools
res_args=()
packages=()
for aar in $T/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar-unpacked/$name
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d $T/classes -x 'META-INF/*' 2>/dev/null || true
  done
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr name="android:lStar"\s*/>#<attr name="android_lStar" format="float"/>#g' {} +
    # drop format from android: attrs inside declare-styleable
    find "$dir/res" -path '*/values*' -name '*.xml' -exec perl -0pi -e \
      's{(<declare-styleable\b.*?</declare-styleable>)}{ my $b=$1; $b =~ s/(<attr name="android:[^"]*")\s+format="[^"]*"/$1/g; $b =~ s/<attr format="[^"]*"\s+(name="android:[^"]*")/<attr $1/g; $b }gse' {} +
    find "$dir/res" -name '*.xml' -not -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    res_args+=(-S "$dir/res")
    packages+=("$pkg")
  fi
done
# ARouter still names the old support library; its route compiler too (found before its jar, as
# target/classes comes first on the compiler's class path)
unzip -q -o "$1/com/alibaba/arouter-compiler/1.5.2/arouter-compiler-1.5.2.jar" \
  'com/alibaba/android/arouter/compiler/processor/*' 'com/alibaba/android/arouter/compiler/utils/Consts.class' -d $T/classes
find $T/classes/com/alibaba -name '*.class' -print0 | xargs -0 python3 build/jetify.py
# project packages whose R class the first commit does not hold
packages+=(com.galletor.library.base com.galletor.module.web com.galletor.blelib com.just.agentweb)
extra=$(IFS=:; echo "${packages[*]}")
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  "${assets[@]}" -I $FRAMEWORK -J $T/generated-sources/r --extra-packages "$extra" -F $T/resources.ap_
# the given hand-written R classes stay as they are
for p in com/galletor/brush com/galletor/library/widget com/galletor/module/data com/galletor/module/home \
         com/galletor/module/login com/galletor/module/mine; do
  rm -f $T/generated-sources/r/$p/R.java
done
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.galletor.brush
PROPS
