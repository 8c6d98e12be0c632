#!/bin/bash
# Links the app's res/ with the libraries' resources (Debian's aapt v1, framework-res API 29) into one resources APK
# for Robolectric, pins the ids of the checked-in R.java (fails when one differs) and writes the libraries' R classes.
#   $1 = exploded AARs (android-libs/target/aar)   $2 = src/main   $3 = out dir
set -euo pipefail
here=$(cd "$(dirname "$0")" && pwd)
aars=$1; main=$2; out=$3
mkdir -p "$out"
# the app's assets go into the same APK
[ -d "$main/assets" ] && export AAPT_FLAGS="-A $main/assets"
bash "$here/aapt/link-res-aapt1.sh" "$aars" "$main/AndroidManifest.xml" "$out" "$main/res" "$main/java/com/galbeto/trust/R.java"
# the app's R is the checked-in one: keep the generated copy only for the comparison above
mv "$out/gen/com/galbeto/trust/R.java" "$out/R-app-generated.java"
